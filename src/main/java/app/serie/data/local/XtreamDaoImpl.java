/*
 * Stores and reads accounts, movies, live streams, series, seasons and episodes in local SQLite
 * tables, implementing XtreamLocalDataSource. The constructor builds one writer per table, each
 * pairing the SQL returned by its b() with a d() that binds one entity's fields to the
 * placeholders in column order, plus a bare UPDATE for the xtreamserie dataLoaded flag. Read
 * methods bind their arguments to a query, then pass g.x.d.a a Callable that maps the cursor and
 * closes it, together with the caller's continuation. Write methods pass g.x.d.b a Callable that
 * runs the write between database.c() and database.g(), reaching database.m() only when the write
 * returned normally. Paging methods return a factory whose b() makes MovieDataSource,
 * AccountDataSource or EpisodeDataSource objects over one bound query.
 */
package app.serie.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zalratec.iptv.xtream.data.model.EpisodeInfo;
import com.zalratec.iptv.xtream.data.model.EpisodeItem;
import com.zalratec.iptv.xtream.data.model.XtreamAccount;
import com.zalratec.iptv.xtream.data.model.XtreamLiveStream;
import com.zalratec.iptv.xtream.data.model.XtreamMovie;
import com.zalratec.iptv.xtream.data.model.XtreamSeason;
import com.zalratec.iptv.xtream.data.model.XtreamSerie;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import g.a.e1;
import g.a.r;
import g.x.g_2;
import g.x.l_2;
import g.x.n_2;
import g.x.q_2;
import g.z.a.f.f;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All seven fields are final and assigned once in the constructor. Each writer and the updater
 * there receives the same database object that the methods below use.
 */
public final class XtreamDaoImpl implements XtreamLocalDataSource {

    /**
     * Read methods pass it along with each prepared query, and paging methods hand it to every
     * data source they create. Write methods call c(), m() and g() on it around each write.
     */
    public final l_2 database;
    /**
     * Writer for XtreamAccount: b() gives the SQL and d() binds one account. Only insertAccount
     * uses it.
     */
    public final g_2<XtreamAccount> accountInserter;
    /**
     * Writer for XtreamSeason, used only by insertSeason.
     */
    public final g_2<XtreamSeason> seasonInserter;
    /**
     * Writer for EpisodeItem, used only by updateEpisode. Its d() also turns the episode info into
     * JSON text.
     */
    public final g_2<EpisodeItem> episodeInserter;
    /**
     * Update of the xtreamserie dataLoaded column, used only by updateMovieFavorite, which binds
     * its two values itself.
     */
    public final q_2 dataLoadedUpdater;
    /**
     * Writer for XtreamMovie; insertMovies hands it whole lists at once.
     */
    public final g_2<XtreamMovie> movieInserter;
    /**
     * Writer for XtreamSerie. Unlike the other writers it does not route the id through nullif, so
     * insertSeries sets each id before using it.
     */
    public final g_2<XtreamSerie> serieInserter;

    public XtreamDaoImpl(final l_2 database) {
        this.database=database;
        this.accountInserter=new g_2<XtreamAccount>(database) {
            @Override
            public String b() {
                // nullif(?, 0) sends an id of 0 to SQLite as NULL rather than as 0. INSERT OR
                // REPLACE settles any clash with a stored row on a unique or primary key by
                // deleting that row and inserting the new one, so saving an account again
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `XtreamAccount` (`id`,`name`,`username`,`password`,`url`,`port`,`status`,`created_at`,`exp_date`,`isDataLoaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void d(f statement, XtreamAccount entity) {
                // Placeholder positions start at 1 and follow the column list in b(): id is 1,
                // name 2, username 3, and so on up to isDataLoaded at 10. Adding or moving a
                // column means changing both the SQL and these positions. Each String field is
                // bound with bindNull when it is null, so it reaches the table as SQL NULL.
                statement.g.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.g.bindNull(2);
                } else {
                    statement.g.bindString(2, entity.getName());
                }
                if (entity.getUsername() == null) {
                    statement.g.bindNull(3);
                } else {
                    statement.g.bindString(3, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.g.bindNull(4);
                } else {
                    statement.g.bindString(4, entity.getPassword());
                }
                if (entity.getUrl() == null) {
                    statement.g.bindNull(5);
                } else {
                    statement.g.bindString(5, entity.getUrl());
                }
                if (entity.getPort() == null) {
                    statement.g.bindNull(6);
                } else {
                    statement.g.bindString(6, entity.getPort());
                }
                if (entity.getStatus() == null) {
                    statement.g.bindNull(7);
                } else {
                    statement.g.bindString(7, entity.getStatus());
                }
                if (entity.getCreated_at() == null) {
                    statement.g.bindNull(8);
                } else {
                    statement.g.bindString(8, entity.getCreated_at());
                }
                if (entity.getExp_date() == null) {
                    statement.g.bindNull(9);
                } else {
                    statement.g.bindString(9, entity.getExp_date());
                }
                final int _tmp;
                // The boolean is stored as 1 for true and 0 for false. AccountDataSource and
                // getAccount read any non-zero value back as true.
                _tmp = entity.isDataLoaded() ? 1 : 0;
                statement.g.bindLong(10, _tmp);
            }
        };
        final AtomicBoolean episodeInsertAdapterInitializing = new AtomicBoolean(false);
        final AtomicBoolean favoriteInsertAdapterInitializing = new AtomicBoolean(false);
        final AtomicBoolean accountInsertAdapterInitializing = new AtomicBoolean(false);
        this.seasonInserter = new g_2<XtreamSeason>(database) {
            @Override
            public String b() {
                // seasonId is the column routed through nullif, so a season with seasonId 0 is
                // sent as NULL. serieId, episode_count, id and season_number are bound as plain
                // numbers with no null branch, and the binding order is the column order of this
                // SQL.
                return "INSERT OR REPLACE INTO `XtreamSeason` (`seasonId`,`serieId`,`air_date`,`cover`,`cover_big`,`episode_count`,`id`,`name`,`overview`,`season_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void d(f statement, XtreamSeason entity) {
                statement.g.bindLong(1, entity.getSeasonId());
                statement.g.bindLong(2, entity.getSerieId());
                if (entity.getAir_date() == null) {
                    statement.g.bindNull(3);
                } else {
                    statement.g.bindString(3, entity.getAir_date());
                }
                if (entity.getCover() == null) {
                    statement.g.bindNull(4);
                } else {
                    statement.g.bindString(4, entity.getCover());
                }
                if (entity.getCover_big() == null) {
                    statement.g.bindNull(5);
                } else {
                    statement.g.bindString(5, entity.getCover_big());
                }
                statement.g.bindLong(6, entity.getEpisode_count());
                statement.g.bindLong(7, entity.getId());
                if (entity.getName() == null) {
                    statement.g.bindNull(8);
                } else {
                    statement.g.bindString(8, entity.getName());
                }
                if (entity.getOverview() == null) {
                    statement.g.bindNull(9);
                } else {
                    statement.g.bindString(9, entity.getOverview());
                }
                statement.g.bindLong(10, entity.getSeason_number());
            }
        };
        this.episodeInserter = new g_2<EpisodeItem>(database) {
            @Override
            public String b() {
                // Eleven columns. dbid is the one routed through nullif, so a dbid of 0 is sent as
                // NULL. id is bound as a String with a null check, not as a number.
                return "INSERT OR REPLACE INTO `EpisodeItem` (`dbid`,`seasonId`,`id`,`title`,`season`,`added`,`container_extension`,`custom_sid`,`direct_source`,`episode_num`,`info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void d(f statement, EpisodeItem entity) {
                statement.g.bindLong(1, entity.getDbid());
                statement.g.bindLong(2, entity.getSeasonId());
                if (entity.getId() == null) {
                    statement.g.bindNull(3);
                } else {
                    statement.g.bindString(3, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.g.bindNull(4);
                } else {
                    statement.g.bindString(4, entity.getTitle());
                }
                statement.g.bindLong(5, entity.getSeason());
                if (entity.getAdded() == null) {
                    statement.g.bindNull(6);
                } else {
                    statement.g.bindString(6, entity.getAdded());
                }
                if (entity.getContainer_extension() == null) {
                    statement.g.bindNull(7);
                } else {
                    statement.g.bindString(7, entity.getContainer_extension());
                }
                if (entity.getCustom_sid() == null) {
                    statement.g.bindNull(8);
                } else {
                    statement.g.bindString(8, entity.getCustom_sid());
                }
                if (entity.getDirect_source() == null) {
                    statement.g.bindNull(9);
                } else {
                    statement.g.bindString(9, entity.getDirect_source());
                }
                statement.g.bindLong(10, entity.getEpisode_num());
                // info has no null branch. It is always bound with bindString, as the text Gson
                // writes for it through the JsonWriter wrapped around the StringWriter.
                EpisodeInfo info = entity.getInfo();
                // the episode info is stored as its JSON form
                Gson gson = GsonHolder.gson;
                StringWriter writer = new StringWriter();
                try {
                    // newJsonWriter declares IOException. It is rethrown as Gson's unchecked
                    // JsonIOException so that it can leave d(), whose signature declares no
                    // checked exception; in that case position 11 is left unbound by this call.
                    gson.toJson(info, EpisodeInfo.class, gson.newJsonWriter(writer));
                } catch (IOException exception) {
                    throw new JsonIOException(exception);
                }
                String episodeInfo = writer.toString();
                statement.g.bindString(11, episodeInfo);
            }
        };
        final AtomicBoolean seasonInsertAdapterInitializing = new AtomicBoolean(false);
        this.dataLoadedUpdater = new q_2(database) {
            @Override
            public String b() {
                // There is no entity and no d() here. Callers take the statement, bind position 1
                // (the new dataLoaded value) and position 2 (the row id) themselves, then run it.
                return "UPDATE xtreamserie SET dataLoaded=? WHERE id=?";
            }
        };
        this.movieInserter = new g_2<XtreamMovie>(database) {
            @Override
            public String b() {
                // id 0 becomes NULL through nullif, so every movie of every account gets its own row.
                return "INSERT OR REPLACE INTO `XtreamMovie` (`id`,`accountId`,`name`,`stream_id`,`stream_type`,`added`,`category_id`,`container_extension`,`rating_5based`,`stream_icon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void d(f statement, XtreamMovie entity) {
                // Only id goes through nullif. stream_id at position 4 is bound as it is, so a
                // movie with stream_id 0 is stored with 0.
                statement.g.bindLong(1, entity.getId());
                statement.g.bindLong(2, entity.getAccountId());
                if (entity.getName() == null) {
                    statement.g.bindNull(3);
                } else {
                    statement.g.bindString(3, entity.getName());
                }
                statement.g.bindLong(4, entity.getStream_id());
                if (entity.getStream_type() == null) {
                    statement.g.bindNull(5);
                } else {
                    statement.g.bindString(5, entity.getStream_type());
                }
                if (entity.getAdded() == null) {
                    statement.g.bindNull(6);
                } else {
                    statement.g.bindString(6, entity.getAdded());
                }
                if (entity.getCategory_id() == null) {
                    statement.g.bindNull(7);
                } else {
                    statement.g.bindString(7, entity.getCategory_id());
                }
                if (entity.getContainer_extension() == null) {
                    statement.g.bindNull(8);
                } else {
                    statement.g.bindString(8, entity.getContainer_extension());
                }
                // rating_5based is a nullable Double: null is bound as NULL and any other value
                // with bindDouble. This is why MovieDataSource and getMoviesOfCategory check
                // isNull before reading it.
                if (entity.getRating_5based() == null) {
                    statement.g.bindNull(9);
                } else {
                    statement.g.bindDouble(9, entity.getRating_5based());
                }
                if (entity.getStream_icon() == null) {
                    statement.g.bindNull(10);
                } else {
                    statement.g.bindString(10, entity.getStream_icon());
                }
            }
        };
        this.serieInserter = new g_2<XtreamSerie>(database) {
            @Override
            public String b() {
                // The id is the Xtream series_id. IGNORE keeps a stored series, and its dataLoaded
                // flag, when the same series comes again.
                return "INSERT OR IGNORE INTO `XtreamSerie` (`id`,`accountId`,`name`,`cover`,`category_id`,`last_modified`,`series_id`,`plot`,`rating`,`rating_5based`,`releaseDate`,`youtube_trailer`,`dataLoaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void d(f statement, XtreamSerie entity) {
                // id is bound as it is, with no nullif, so it must already hold the series id when
                // insert runs; insertSeries sets it from series_id. Without that step, every
                // series with id 0 would be sent with the key 0.
                statement.g.bindLong(1, entity.getId());
                statement.g.bindLong(2, entity.getAccountId());
                if (entity.getName() == null) {
                    statement.g.bindNull(3);
                } else {
                    statement.g.bindString(3, entity.getName());
                }
                if (entity.getCover() == null) {
                    statement.g.bindNull(4);
                } else {
                    statement.g.bindString(4, entity.getCover());
                }
                if (entity.getCategory_id() == null) {
                    statement.g.bindNull(5);
                } else {
                    statement.g.bindString(5, entity.getCategory_id());
                }
                if (entity.getLast_modified() == null) {
                    statement.g.bindNull(6);
                } else {
                    statement.g.bindString(6, entity.getLast_modified());
                }
                // series_id is also stored in its own column. For rows written through
                // insertSeries, the id and series_id columns therefore hold the same number.
                statement.g.bindLong(7, entity.getSeries_id());
                if (entity.getPlot() == null) {
                    statement.g.bindNull(8);
                } else {
                    statement.g.bindString(8, entity.getPlot());
                }
                if (entity.getRating() == null) {
                    statement.g.bindNull(9);
                } else {
                    statement.g.bindString(9, entity.getRating());
                }
                if (entity.getRating_5based() == null) {
                    statement.g.bindNull(10);
                } else {
                    statement.g.bindDouble(10, entity.getRating_5based());
                }
                if (entity.getReleaseDate() == null) {
                    statement.g.bindNull(11);
                } else {
                    statement.g.bindString(11, entity.getReleaseDate());
                }
                if (entity.getYoutube_trailer() == null) {
                    statement.g.bindNull(12);
                } else {
                    statement.g.bindString(12, entity.getYoutube_trailer());
                }
                // For a series not stored yet, this writes the object's flag as 1 or 0. Within
                // this class, only updateMovieFavorite changes the column afterwards.
                statement.g.bindLong(13, entity.getDataLoaded() ? 1 : 0);
            }
        };
    }

    /**
     * Resolves to the dataLoaded value of the xtreamserie row with the given id. It gives null
     * when no row matches or the column is NULL, false for 0, and true for any other number.
     * Example: a stored 1 gives true, while an unknown id gives null rather than false, so callers
     * see three possible outcomes.
     */
    @Override
    public Object isFavorite(int id, Continuation<? super Boolean> continuation) throws Exception {
        final String _sql = "SELECT dataLoaded FROM xtreamserie WHERE id =?";
        final n_2 _statement = n_2.h(_sql, 1);
        int _argIndex = 1;
        _statement.k(_argIndex, id);
        final CancellationSignal _cancellationSignal=new CancellationSignal();
        return g.x.d.a(database,false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Boolean _result=null;
                final Cursor _cursor = g.x.v.b.c(database, _statement, false, null);
                try {
                    // Only the first row is read. When moveToFirst finds no row, _result keeps its
                    // initial null.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp == null ? null : _tmp != 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.s();
                }
            }
        },continuation);
    }

    /**
     * Returns every xtreammovie row whose accountId equals the argument, as one list instead of
     * pages. The rows are mapped with the same column reads as MovieDataSource.e. A null accountId
     * takes the o() branch instead of k().
     */
    @Override
    public Object getMoviesOfCategory(Integer accountId, Continuation<? super List<XtreamMovie>> continuation) throws Exception {
        final String _sql = "SELECT * FROM xtreammovie WHERE accountId=?";
        final n_2 _statement = n_2.h(_sql, 1);
        int _argIndex = 1;
        if (accountId == null) {
            _statement.o(_argIndex);
        } else {
            _statement.k(_argIndex, accountId);
        }
        final CancellationSignal _cancellationSignal=new CancellationSignal();
        return g.x.d.a(database, false, _cancellationSignal, new Callable<List<XtreamMovie>>() {
            @Override
            public List<XtreamMovie> call() throws Exception {
                final Cursor _cursor = g.x.v.b.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = g.v.a.h(_cursor, "id");
                    final int _cursorIndexOfAccountId = g.v.a.h(_cursor, "accountId");
                    final int _cursorIndexOfName = g.v.a.h(_cursor, "name");
                    final int _cursorIndexOfStreamId = g.v.a.h(_cursor, "stream_id");
                    final int _cursorIndexOfStreamType = g.v.a.h(_cursor, "stream_type");
                    final int _cursorIndexOfAdded = g.v.a.h(_cursor, "added");
                    final int _cursorIndexOfCategoryId = g.v.a.h(_cursor, "category_id");
                    final int _cursorIndexOfContainerExtension = g.v.a.h(_cursor, "container_extension");
                    final int _cursorIndexOfRating5based = g.v.a.h(_cursor, "rating_5based");
                    final int _cursorIndexOfStreamIcon = g.v.a.h(_cursor, "stream_icon");
                    // No matching rows give an empty list, never null.
                    final List<XtreamMovie> _result = new ArrayList<XtreamMovie>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final XtreamMovie _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpAccountId;
                        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpStreamId;
                        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                        final String _tmpStreamType;
                        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        final String _tmpAdded;
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpContainerExtension;
                        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                        final Double _tmpRating5based;
                        // As in MovieDataSource, isNull is checked first so that a missing rating
                        // stays null.
                        if (_cursor.isNull(_cursorIndexOfRating5based)) {
                            _tmpRating5based = null;
                        } else {
                            _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
                        }
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        _item = new XtreamMovie(_tmpId,_tmpAccountId,_tmpName,_tmpStreamId,_tmpStreamType,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpRating5based,_tmpStreamIcon);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.s();
                }
            }
        },continuation);
    }

    /**
     * Collects the seasonId of every xtreamseason row whose serieId matches, in cursor order. A
     * NULL seasonId is added as a null element rather than skipped, so the list always has one
     * entry per row. No rows give an empty list.
     */
    @Override
    public Object getEpisodeIds(int serieId, Continuation<? super List<Integer>> continuation) throws Exception {
        final String _sql = "SELECT seasonId FROM xtreamseason WHERE serieId=?";
        final n_2 _statement = n_2.h(_sql, 1);
        int _argIndex = 1;
        _statement.k(_argIndex, serieId);
        final CancellationSignal _cancellationSignal=new CancellationSignal();
        return g.x.d.a(database, false, _cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                final Cursor _cursor = g.x.v.b.c(database, _statement, false, null);
                try {
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Integer _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.s();
                }
            }
        },continuation);
    }

    /**
     * Maps every xtreamlivestream row of the account to an XtreamLiveStream and returns them as
     * one list. The fourteen column positions are looked up by name once, then each row's values
     * are read in the constructor's argument order. A null accountId takes the o() branch, as in
     * getMoviesOfCategory.
     */
    @Override
    public Object getLiveStreams(Integer accountId, Continuation<? super List<XtreamLiveStream>> continuation) throws Exception {
        final String _sql="SELECT * FROM xtreamlivestream WHERE accountId=?";
        final n_2 _statement=n_2.h(_sql, 1);
        int _argIndex=1;
        if (accountId==null){
            _statement.o(_argIndex);
        }else{
            _statement.k(_argIndex,accountId);
        }
        final CancellationSignal _cancellationSignal=new CancellationSignal();
        return g.x.d.a(database,false,_cancellationSignal,new Callable<List<XtreamLiveStream>>(){
            @Override
            public List<XtreamLiveStream> call() throws Exception {
                final Cursor _cursor=g.x.v.b.c(database,_statement,false,null);
                try {
                    final int _cursorIndexOfId=g.v.a.h(_cursor,"id");
                    final int _cursorIndexOfAccountId=g.v.a.h(_cursor,"accountId");
                    final int _cursorIndexOfName=g.v.a.h(_cursor,"name");
                    final int _cursorIndexOfAdded=g.v.a.h(_cursor,"added");
                    final int _cursorIndexOfCategoryId=g.v.a.h(_cursor,"category_id");
                    final int _cursorIndexOfCustomSid=g.v.a.h(_cursor,"custom_sid");
                    final int _cursorIndexOfDirectSource=g.v.a.h(_cursor,"direct_source");
                    final int _cursorIndexOfEpgChannelId=g.v.a.h(_cursor,"epg_channel_id");
                    final int _cursorIndexOfIsAdult=g.v.a.h(_cursor,"is_adult");
                    final int _cursorIndexOfStreamIcon=g.v.a.h(_cursor,"stream_icon");
                    final int _cursorIndexOfStreamId=g.v.a.h(_cursor,"stream_id");
                    final int _cursorIndexOfStreamType=g.v.a.h(_cursor,"stream_type");
                    final int _cursorIndexOfTvArchive=g.v.a.h(_cursor,"tv_archive");
                    final int _cursorIndexOfTvArchiveDuration=g.v.a.h(_cursor,"tv_archive_duration");
                    final List<XtreamLiveStream> _result=new ArrayList<XtreamLiveStream>(_cursor.getCount());
                    while (_cursor.moveToNext()){
                        final XtreamLiveStream _item;
                        final int _tmpId;
                        _tmpId=_cursor.getInt(_cursorIndexOfId);
                        final int _tmpAccountId;
                        _tmpAccountId=_cursor.getInt(_cursorIndexOfAccountId);
                        final String _tmpName;
                        _tmpName=_cursor.getString(_cursorIndexOfName);
                        final String _tmpAdded;
                        _tmpAdded=_cursor.getString(_cursorIndexOfAdded);
                        final String _tmpCategoryId;
                        _tmpCategoryId=_cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpCustomSid;
                        _tmpCustomSid=_cursor.getString(_cursorIndexOfCustomSid);
                        final String _tmpDirectSource;
                        _tmpDirectSource=_cursor.getString(_cursorIndexOfDirectSource);
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId=_cursor.getString(_cursorIndexOfEpgChannelId);
                        // is_adult is read as a String, while tv_archive and tv_archive_duration
                        // are read with getInt. The XtreamLiveStream constructor receives them in
                        // those types.
                        final String _tmpIsAdult;
                        _tmpIsAdult=_cursor.getString(_cursorIndexOfIsAdult);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon=_cursor.getString(_cursorIndexOfStreamIcon);
                        final int _tmpStreamId;
                        _tmpStreamId=_cursor.getInt(_cursorIndexOfStreamId);
                        final String _tmpStreamType;
                        _tmpStreamType=_cursor.getString(_cursorIndexOfStreamType);
                        final int _tmpTvArchive;
                        _tmpTvArchive=_cursor.getInt(_cursorIndexOfTvArchive);
                        final int _tmpTvArchiveDuration;
                        _tmpTvArchiveDuration=_cursor.getInt(_cursorIndexOfTvArchiveDuration);
                        _item=new XtreamLiveStream(_tmpId,_tmpAccountId,_tmpName,_tmpAdded,_tmpCategoryId,_tmpCustomSid,_tmpDirectSource,_tmpEpgChannelId,_tmpIsAdult,_tmpStreamIcon,_tmpStreamId,_tmpStreamType,_tmpTvArchive,_tmpTvArchiveDuration);
                        _result.add(_item);
                    }
                    return _result;
                }finally {
                    _cursor.close();
                    _statement.s();
                }
            }
        },continuation);
    }

    /**
     * Fetches one account by id and resolves to null when no row has that id. Only the first
     * matching row is read.
     */
    @Override
    public Object getAccount(int id, Continuation<? super XtreamAccount> continuation) throws Exception {
        final String _sql="SELECT* FROM xtreamaccount WHERE id=?";
        final n_2 _statement=n_2.h(_sql,1);
        int _argIndex=1;
        _statement.k(_argIndex,id);
        final CancellationSignal _cancellationSignal=new CancellationSignal();
        return g.x.d.a(database,false,_cancellationSignal,new Callable<XtreamAccount>(){
            @Override
            public XtreamAccount call() throws Exception {
                XtreamAccount _result = null;
                final Cursor _cursor=g.x.v.b.c(database,_statement,false,null);
                try {
                    final int _cursorIndexOfId=g.v.a.h(_cursor,"id");
                    final int _cursorIndexOfName=g.v.a.h(_cursor,"name");
                    final int _cursorIndexOfUsername=g.v.a.h(_cursor,"username");
                    final int _cursorIndexOfPassword=g.v.a.h(_cursor,"password");
                    final int _cursorIndexOfUrl=g.v.a.h(_cursor,"url");
                    final int _cursorIndexOfPort=g.v.a.h(_cursor,"port");
                    final int _cursorIndexOfStatus=g.v.a.h(_cursor,"status");
                    final int _cursorIndexOfCreatedAt=g.v.a.h(_cursor,"created_at");
                    final int _cursorIndexOfExpDate=g.v.a.h(_cursor,"exp_date");
                    final int _cursorIndexOfIsDataLoaded=g.v.a.h(_cursor,"isDataLoaded");
                    // moveToFirst is used instead of a loop because the result is a single
                    // account. isDataLoaded uses the same 0 / non-zero rule as AccountDataSource.
                    if (_cursor.moveToFirst()){
                        final int _tmpId;
                        _tmpId=_cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName=_cursor.getString(_cursorIndexOfName);
                        final String _tmpUsername;
                        _tmpUsername=_cursor.getString(_cursorIndexOfUsername);
                        final String _tmpPassword;
                        _tmpPassword=_cursor.getString(_cursorIndexOfPassword);
                        final String _tmpUrl;
                        _tmpUrl=_cursor.getString(_cursorIndexOfUrl);
                        final String _tmpPort;
                        _tmpPort=_cursor.getString(_cursorIndexOfPort);
                        final String _tmpStatus;
                        _tmpStatus=_cursor.getString(_cursorIndexOfStatus);
                        final String _tmpCreated_at;
                        _tmpCreated_at=_cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpExp_date;
                        _tmpExp_date=_cursor.getString(_cursorIndexOfExpDate);
                        final boolean _tmpIsDataLoaded;
                        final int _tmp;
                        _tmp=_cursor.getInt(_cursorIndexOfIsDataLoaded);
                        _tmpIsDataLoaded=_tmp!=0;
                        _result=new XtreamAccount(_tmpId,_tmpName,_tmpUsername,_tmpPassword,_tmpUrl,_tmpPort,_tmpStatus,_tmpCreated_at,_tmpExp_date,_tmpIsDataLoaded);
                    }
                    return _result;
                }finally {
                    _cursor.close();
                    _statement.s();
                }
            }
        },continuation);
    }

    /**
     * Binds accountId once into one statement and returns a paging object. Every MovieDataSource
     * that the factory's b() creates gets that same bound statement and the table name
     * "xtreammovie". The returned object therefore always pages the same account, and a different
     * account needs a new call.
     */
    @Override
    public e1<Integer, XtreamMovie> getMoviesPagingSource(int accountId) {
        final String _sql="SELECT * FROM xtreammovie WHERE accountId=?";
        final n_2 _statement=n_2.h(_sql,1);
        int _argIndex=1;
        _statement.k(_argIndex,accountId);
        return (e1<Integer, XtreamMovie>) ((r) new g.a.p_2.b<Integer, XtreamMovie>() {
            @Override
            public g.a.p_2<Integer, XtreamMovie> b() {
                return new MovieDataSource(this, database,_statement,false,"xtreammovie");
            }
        }.a()).b();
    }

    /**
     * Runs accountInserter.f on the account between database.c() and database.g(), and resolves to
     * the long that f returns. database.m() follows f only when f returned, so a throwing insert
     * skips it, while g() in finally runs on both paths. New writes should keep this order.
     */
    @Override
    public Object insertAccount(XtreamAccount account, Continuation<? super Long> continuation) {
        return g.x.d.b(database,true,new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.c();
                try {
                    long _result = accountInserter.f(account);
                    database.m();
                    return _result;
                } finally {
                    database.g();
                }
            }
        },continuation);
    }

    /**
     * Writes the favorite flag into the dataLoaded column of the xtreamserie row whose id matches,
     * and resolves to Unit. An id with no row leaves the table unchanged and still returns
     * normally.
     */
    @Override
    public Object updateMovieFavorite(int id, boolean favorite, Continuation<? super Unit> continuation) {
        return g.x.d.b(database,true,new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before the bracket opens: a true favorite binds 1 and a
                // false one binds 0, then the id is bound. Example: updateMovieFavorite(42, true)
                // runs UPDATE xtreamserie SET dataLoaded=1 WHERE id=42.
                final f _stmt = dataLoadedUpdater.a();
                final int _tmp;
                _tmp = favorite ? 1 : 0;
                _stmt.g.bindLong(1,_tmp);
                _stmt.g.bindLong( 2, id);
                database.c();
                try {
                    _stmt.f();
                    database.m();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                    // hand the shared statement back for reuse
                    if (_stmt == dataLoadedUpdater.c) {
                        dataLoadedUpdater.a_4.set(false);
                    }
                }
            }
        },continuation);
    }

    /**
     * Pages every row of xtreamaccount with no filter, so the query has no placeholder and nothing
     * is bound. Each AccountDataSource made by the factory's b() shares the statement built here.
     */
    @Override
    public e1<Integer, XtreamAccount> getAccountsPagingSource() {
        final String _sql = "SELECT * FROM xtreamaccount";
        final n_2 _statement = n_2.h(_sql, 0);
        return (e1<Integer, XtreamAccount>) ((r) new g.a.p_2.b<Integer, XtreamAccount>() {
            @Override
            public g.a.p_2<Integer, XtreamAccount> b() {
                return new AccountDataSource(this, database, _statement,false,"xtreamaccount");
            }
        }.a()).b();
    }

    /**
     * Pages the episodeitem rows of one season. seasonId is bound once here, so every
     * EpisodeDataSource the factory creates reads that same season.
     */
    @Override
    public e1<Integer, EpisodeItem> getEpisodesPagingSource(int seasonId) {
        final String _sql = "SELECT * FROM episodeitem WHERE seasonId=? ";
        final n_2 _statement = n_2.h(_sql, 1);
        int _argIndex = 1;
        _statement.k(_argIndex, seasonId);
        return (e1<Integer, EpisodeItem>) ((r) new g.a.p_2.b<Integer, EpisodeItem>() {
            @Override
            public g.a.p_2<Integer, EpisodeItem> b() {
                return new EpisodeDataSource(this, database, _statement,false,"episodeitem");
            }
        }.a()).b();
    }

    /**
     * Saves one episode through episodeInserter's INSERT OR REPLACE, inside the same bracket as
     * the other writes. An item that clashes with a stored row on a unique key replaces that row,
     * and one with dbid 0 is sent with NULL in dbid. It calls e() on the writer, not f(), and
     * resolves to Unit instead of a number.
     */
    @Override
    public Object updateEpisode(EpisodeItem item, Continuation<? super Unit> continuation) {
        return g.x.d.b(database,true,new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.c();
                try {
                    episodeInserter.e(item);
                    database.m();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    /**
     * Writes one season in its own bracket and resolves to the long from seasonInserter.f, the
     * same shape as insertAccount. A seasonId of 0 is sent as NULL by the writer's nullif.
     */
    @Override
    public Object insertSeason(final XtreamSeason season, Continuation<? super Long> continuation) {
        return g.x.d.b(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.c();
                try {
                    long _result = seasonInserter.f(season);
                    database.m();
                    return _result;
                } finally {
                    database.g();
                }
            }
        },continuation);
    }

    /**
     * Hands the whole list to movieInserter in a single bracket, so database.m() is reached only
     * if insert returns for the full list. If it throws partway, the bracket ends through g()
     * without m(). An empty list goes to insert unchanged.
     */
    @Override
    public Object insertMovies(final List<XtreamMovie> movies, Continuation<? super Unit> continuation) {
        return g.x.d.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.c();
                try {
                    movieInserter.insert(movies);
                    database.m();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    /**
     * Stores a batch of series in a single bracket. Each object's id is overwritten first, then
     * the whole list goes to serieInserter.
     */
    @Override
    public Object insertSeries(final List<XtreamSerie> series, Continuation<? super Unit> continuation) {
        return g.x.d.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.c();
                try {
                    // the row id is the Xtream series id (see XtreamSerie)
                    for (XtreamSerie serie : series) {
                        // This changes the caller's own objects: afterwards each serie's getId()
                        // equals its series_id. Example: a serie with id 0 and series_id 1234 is
                        // bound with 1234 at both position 1 and position 7. An empty list skips
                        // the loop and reaches insert empty.
                        serie.setId(serie.getSeries_id());
                    }
                    serieInserter.insert(series);
                    database.m();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }
}
