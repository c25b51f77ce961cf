/*
 * Answers ChannelDao with SQL over the channels and files tables. Each read builds its statement
 * once and re-runs it inside a LiveData or paging source that names every table the query touches.
 * Each write takes a prepared statement from one of the final fields, binds it and hands it back.
 * Rows become entities through channelsFrom, fileAt and entriesFrom. bindChannel fills both the
 * channel insert and the channel update, so their column lists must stay in the same order.
 */
package app.iptv.core.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import com.zalratec.iptv.data.entities.ChannelItem;
import com.zalratec.iptv.data.entities.IpTvFile;

import app.channel.ChannelStatus;
import app.channel.ChannelTags;
import app.data.entity.ChannelEntry;

import g.x.g_2;
import g.x.l_2;
import g.x.n_2;
import g.x.q_2;
import g.z.a.f.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style data access for the channels database (tables channels and files). Every value
 * reaches the SQL as a bound parameter. Suspend functions run through g.x.d; writes run between
 * database.c() and database.g(), so observers of the written tables are told when they end. The
 * LiveData results and paging sources follow writes to the tables they read.
 */
public final class ChannelDaoImpl implements ChannelDao {

    /**
     * Ends in a WHERE clause, so text appended after it must begin with AND; the join limits every
     * channel query to the file whose current is 1.
     */
    private static final String CURRENT_CHANNELS = "SELECT channels.* FROM channels INNER JOIN files ON files.id = channels.fileId WHERE files.current = 1";
    /**
     * The correlated subquery gives each file its count on its own row, so a file without channels
     * still appears, with 0; callers append the WHERE or ORDER BY.
     */
    private static final String FILES_WITH_COUNT = "SELECT files.*, (SELECT COUNT(*) FROM channels WHERE channels.fileId = files.id) AS channelCount FROM files";

    public final l_2 database;
    public final g_2<IpTvFile> fileInserter;
    public final g_2<ChannelItem> channelInserter;
    /**
     * Each of these three holds one SQL text. updateChannel, selectFile and deleteFile take a
     * statement from theirs with a() and return it with release() in finally, so statements go
     * back even after a failed write.
     */
    public final q_2 channelUpdater;
    public final q_2 fileSelector;
    public final q_2 fileDeleter;

    public ChannelDaoImpl(final l_2 database) {
        this.database = database;
        this.fileInserter = new g_2<IpTvFile>(database) {
            @Override
            public String b() {
                // id 0 becomes NULL through nullif, so a new file gets the next id.
                return "INSERT OR ABORT INTO `files` (`id`,`title`,`path`,`insertedOn`,`lastModified`,`current`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
            @Override
            public void d(f statement, IpTvFile entity) {
                // Positions follow the column list in the SQL: entity.date fills insertedOn and
                // entity.isCurrent fills current.
                statement.g.bindLong(1, entity.id);
                bindText(statement, 2, entity.title);
                bindText(statement, 3, entity.path);
                bindText(statement, 4, entity.date);
                bindText(statement, 5, entity.lastModified);
                // current is stored as 1 or 0; fileAt reads any nonzero value as true, and
                // getStatus and the joins test current = 1.
                statement.g.bindLong(6, entity.isCurrent ? 1 : 0);
            }
        };
        this.channelInserter = new g_2<ChannelItem>(database) {
            @Override
            public String b() {
                // The eleven columns are in bindChannel's order, so entity.url lands in streamURL;
                // an id of 0 is handled as for files.
                return "INSERT OR ABORT INTO `channels` (`id`,`fileId`,`favorite`,`channelName`,`duration`,`streamURL`,`logoURL`,`groupTitle`,`type`,`dlnaExtras`,`plugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void d(f statement, ChannelItem entity) {
                bindChannel(statement, entity);
            }
        };
        this.channelUpdater = new q_2(database) {
            @Override
            public String b() {
                // Positions 1 to 11 come from bindChannel and position 12 is the WHERE id; with OR
                // ABORT, a constraint failure undoes only this statement and raises an error.
                return "UPDATE OR ABORT `channels` SET `id` = ?,`fileId` = ?,`favorite` = ?,`channelName` = ?,`duration` = ?,`streamURL` = ?,`logoURL` = ?,`groupTitle` = ?,`type` = ?,`dlnaExtras` = ?,`plugin` = ? WHERE `id` = ?";
            }
        };
        this.fileSelector = new q_2(database) {
            @Override
            public String b() {
                // Rewrites every row in one statement. With files 1, 2 and 3 and id 2, current
                // becomes 0, 1, 0, so at most one file is current; an id with no row leaves none
                // current.
                return "UPDATE files SET current = CASE WHEN id = ? THEN 1 ELSE 0 END";
            }
        };
        this.fileDeleter = new q_2(database) {
            @Override
            public String b() {
                // Removes only the files row; an id with no row changes nothing.
                return "DELETE FROM files WHERE id = ?";
            }
        };
    }

    /** Binds the 11 channel columns, in table order, from position 1. */
    static void bindChannel(f statement, ChannelItem entity) {
        // Position 1 carries id. This lets an insert with id 0 get a new id through nullif, and
        // lets an update rewrite id with the value it also matches at position 12.
        statement.g.bindLong(1, entity.id);
        statement.g.bindLong(2, entity.fileId);
        statement.g.bindLong(3, entity.favorite ? 1 : 0);
        bindText(statement, 4, entity.channelName);
        statement.g.bindLong(5, entity.duration);
        bindText(statement, 6, entity.url);
        bindText(statement, 7, entity.logoURL);
        bindText(statement, 8, entity.groupTitle);
        bindText(statement, 9, entity.type);
        bindText(statement, 10, entity.dlnaExtras);
        bindText(statement, 11, entity.plugin);
    }

    static void bindText(f statement, int index, String value) {
        // Null goes to bindNull rather than bindString, so nullable fields such as plugin, logoURL
        // or groupTitle are stored as SQL NULL.
        if (value == null) {
            statement.g.bindNull(index);
        } else {
            statement.g.bindString(index, value);
        }
    }

    /** Reads every remaining row of a cursor over the channels columns. */
    static List<ChannelItem> channelsFrom(Cursor cursor) {
        // The eleven indices are found once before the loop and reused for every row.
        final int _cursorIndexOfId = g.v.a.h(cursor, "id");
        final int _cursorIndexOfFileId = g.v.a.h(cursor, "fileId");
        final int _cursorIndexOfFavorite = g.v.a.h(cursor, "favorite");
        final int _cursorIndexOfChannelName = g.v.a.h(cursor, "channelName");
        final int _cursorIndexOfDuration = g.v.a.h(cursor, "duration");
        final int _cursorIndexOfStreamURL = g.v.a.h(cursor, "streamURL");
        final int _cursorIndexOfLogoURL = g.v.a.h(cursor, "logoURL");
        final int _cursorIndexOfGroupTitle = g.v.a.h(cursor, "groupTitle");
        final int _cursorIndexOfType = g.v.a.h(cursor, "type");
        final int _cursorIndexOfDlnaExtras = g.v.a.h(cursor, "dlnaExtras");
        final int _cursorIndexOfPlugin = g.v.a.h(cursor, "plugin");
        final List<ChannelItem> _result = new ArrayList<ChannelItem>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Arguments follow ChannelItem's constructor order: id and duration are read as long,
            // fileId as int, and favorite is true for any nonzero value.
            _result.add(new ChannelItem(
                    cursor.getLong(_cursorIndexOfId),
                    cursor.getInt(_cursorIndexOfFileId),
                    cursor.getInt(_cursorIndexOfFavorite) != 0,
                    cursor.getString(_cursorIndexOfChannelName),
                    cursor.getLong(_cursorIndexOfDuration),
                    cursor.getString(_cursorIndexOfStreamURL),
                    cursor.getString(_cursorIndexOfLogoURL),
                    cursor.getString(_cursorIndexOfGroupTitle),
                    cursor.getString(_cursorIndexOfType),
                    cursor.getString(_cursorIndexOfDlnaExtras),
                    cursor.getString(_cursorIndexOfPlugin)));
        }
        return _result;
    }

    /** Reads the file of the cursor's current row. */
    static IpTvFile fileAt(Cursor cursor) {
        // Finds each column index on every call, and entriesFrom calls it once per row; the cursor
        // must already stand on a row.
        return new IpTvFile(
                cursor.getInt(g.v.a.h(cursor, "id")),
                cursor.getString(g.v.a.h(cursor, "title")),
                cursor.getString(g.v.a.h(cursor, "path")),
                cursor.getString(g.v.a.h(cursor, "insertedOn")),
                cursor.getString(g.v.a.h(cursor, "lastModified")),
                cursor.getInt(g.v.a.h(cursor, "current")) != 0);
    }

    /** Reads every remaining row of a cursor over FILES_WITH_COUNT. */
    static List<ChannelEntry> entriesFrom(Cursor cursor) {
        // Only channelCount is found here. The file columns come through fileAt, so the cursor
        // must carry all of the files columns, as FILES_WITH_COUNT does.
        final int _cursorIndexOfChannelCount = g.v.a.h(cursor, "channelCount");
        final List<ChannelEntry> _result = new ArrayList<ChannelEntry>(cursor.getCount());
        while (cursor.moveToNext()) {
            _result.add(new ChannelEntry(fileAt(cursor), cursor.getInt(_cursorIndexOfChannelCount)));
        }
        return _result;
    }

    @Override
    public LiveData<ChannelStatus> getStatus() {
        // ORDER BY id LIMIT 1 picks the lowest id should several files be marked current; with
        // none current, the cursor is empty.
        final String _sql = "SELECT * FROM files WHERE current = 1 ORDER BY id LIMIT 1";
        final n_2 _statement = n_2.h(_sql, 0);
        // The LiveData runs the query when it becomes active and again after writes to files;
        // channels is not watched because this query never reads it.
        return database.getInvalidationTracker().createLiveData(new String[] {"files"}, new Callable<ChannelStatus>() {
            @Override
            public ChannelStatus call() throws Exception {
                final Cursor _cursor = g.x.v.b.c(database, _statement, false, null);
                // The finally closes the cursor even if mapping throws.
                try {
                    // moveToFirst is false on an empty result, giving null, which the interface
                    // allows as ChannelStatus?.
                    return _cursor.moveToFirst() ? new ChannelStatus(fileAt(_cursor)) : null;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<ChannelEntry>> getCategories() {
        // Oldest first by id, unlike searchFiles, which lists newest first.
        final String _sql = FILES_WITH_COUNT + " ORDER BY files.id";
        final n_2 _statement = n_2.h(_sql, 0);
        // channels is watched too, since inserting or deleting channels changes the counts.
        return database.getInvalidationTracker().createLiveData(new String[] {"files", "channels"}, new Callable<List<ChannelEntry>>() {
            @Override
            public List<ChannelEntry> call() throws Exception {
                final Cursor _cursor = g.x.v.b.c(database, _statement, false, null);
                try {
                    return entriesFrom(_cursor);
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<ChannelTags> getTags() {
        // DISTINCT with NULL and empty titles removed lists each group once; the default binary
        // collation sorts uppercase first, so "News" comes before "movies".
        final String _sql = "SELECT DISTINCT channels.groupTitle FROM channels INNER JOIN files ON files.id = channels.fileId WHERE files.current = 1 AND channels.groupTitle IS NOT NULL AND channels.groupTitle != '' ORDER BY channels.groupTitle";
        final n_2 _statement = n_2.h(_sql, 0);
        // Both tables are watched: selecting another file changes the tags just as editing
        // channels does.
        return database.getInvalidationTracker().createLiveData(new String[] {"channels", "files"}, new Callable<ChannelTags>() {
            @Override
            public ChannelTags call() throws Exception {
                final Cursor _cursor = g.x.v.b.c(database, _statement, false, null);
                try {
                    final List<String> _tags = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is the only selected column, groupTitle.
                        _tags.add(_cursor.getString(0));
                    }
                    return new ChannelTags(_tags);
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * A paging source of the current file's channels whose name contains text and, unless group is
     * null, whose group is group, in the order of {@code orderBy}.
     */
    private PagingSource<Integer, ChannelItem> currentChannels(String filter, String orderBy, String text, String group) {
        // The numbered ?1 and ?2 let the group value be tested twice with one binding. For text
        // "bbc" and group "News", the query keeps current-file channels whose name contains bbc in
        // ASCII letters of any case and whose groupTitle is exactly "News". A % or _ in text acts
        // as a LIKE wildcard. Only filter and orderBy are joined into the SQL text, and every
        // caller passes fixed strings.
        final String _sql = CURRENT_CHANNELS + filter + " AND channels.channelName LIKE '%' || ?1 || '%'"
                + " AND (?2 IS NULL OR channels.groupTitle = ?2) ORDER BY " + orderBy;
        final n_2 _statement = n_2.h(_sql, 2);
        _statement.bindString(1, text);
        // A null group makes ?2 IS NULL true, so every group passes.
        if (group == null) {
            _statement.o(2);
        } else {
            _statement.bindString(2, group);
        }
        return new g.a.p_2.b<Integer, ChannelItem>() {
            @Override
            public g.a.p_2<Integer, ChannelItem> b() {
                return new g.x.u.a<ChannelItem>(database, _statement, false, "channels", "files") {
                    @Override
                    public List<ChannelItem> e(Cursor cursor) {
                        return channelsFrom(cursor);
                    }
                };
            }
        }.a().b();
    }

    @Override
    public PagingSource<Integer, ChannelItem> search(String text, String group) {
        // There is no extra filter and rows are ordered by id; since ids from nullif rise with
        // each insert, channels show in import order.
        return currentChannels("", "channels.id", text, group);
    }

    @Override
    public PagingSource<Integer, ChannelItem> searchByName(String text, String group) {
        // NOCASE folds ASCII case only, so "bbc" and "BBC" sort together; id breaks ties, so rows
        // with equal names keep a fixed order across pages.
        return currentChannels("", "channels.channelName COLLATE NOCASE, channels.id", text, group);
    }

    @Override
    public PagingSource<Integer, ChannelItem> searchByGroup(String text, String group) {
        // NULL group titles sort first in ascending order, before every named group; within a
        // group, rows follow name order and then id order.
        return currentChannels("", "channels.groupTitle COLLATE NOCASE, channels.channelName COLLATE NOCASE, channels.id", text, group);
    }

    @Override
    public PagingSource<Integer, ChannelItem> searchFavorites(String text, String group) {
        // The filter lands right after the WHERE of CURRENT_CHANNELS, so favorites are still
        // limited to the current file.
        return currentChannels(" AND channels.favorite = 1", "channels.id", text, group);
    }

    @Override
    public PagingSource<Integer, ChannelItem> searchFavoritesByName(String text, String group) {
        return currentChannels(" AND channels.favorite = 1", "channels.channelName COLLATE NOCASE, channels.id", text, group);
    }

    @Override
    public PagingSource<Integer, ChannelItem> searchFavoritesByGroup(String text, String group) {
        return currentChannels(" AND channels.favorite = 1", "channels.groupTitle COLLATE NOCASE, channels.channelName COLLATE NOCASE, channels.id", text, group);
    }

    @Override
    public PagingSource<Integer, ChannelEntry> searchFiles(String text) {
        // Newest first by id; the single plain ? takes text, which matches anywhere in the title,
        // as in the channel searches.
        final String _sql = FILES_WITH_COUNT + " WHERE files.title LIKE '%' || ? || '%' ORDER BY files.id DESC";
        final n_2 _statement = n_2.h(_sql, 1);
        _statement.bindString(1, text);
        return new g.a.p_2.b<Integer, ChannelEntry>() {
            @Override
            public g.a.p_2<Integer, ChannelEntry> b() {
                return new g.x.u.a<ChannelEntry>(database, _statement, false, "files", "channels") {
                    @Override
                    public List<ChannelEntry> e(Cursor cursor) {
                        return entriesFrom(cursor);
                    }
                };
            }
        }.a().b();
    }

    @Override
    public Object insertFile(final IpTvFile file, Continuation<? super Long> continuation) {
        return g.x.d.b(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The order is c(), the insert, m(), then g() in finally; an insert that throws
                // skips m(), and the exception leaves call().
                database.c();
                try {
                    long _result = fileInserter.f(file);
                    database.m();
                    return _result;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertChannels(final List<ChannelItem> channels, Continuation<? super List<Long>> continuation) {
        return g.x.d.b(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.c();
                try {
                    // The whole list goes in between one c() and one g(), so a throw on any row
                    // skips m() for all of them.
                    List<Long> _result = channelInserter.insertAndReturnIdsList(channels);
                    database.m();
                    return _result;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateChannel(final ChannelItem channel, Continuation<? super Unit> continuation) {
        return g.x.d.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken and bound before c() and released after g() in finally,
                // so it is returned even when the update throws.
                final f _stmt = channelUpdater.a();
                bindChannel(_stmt, channel);
                // Position 12, the WHERE id, repeats position 1, so the row keeps its id; an id
                // with no row updates nothing.
                _stmt.g.bindLong(12, channel.id);
                database.c();
                try {
                    _stmt.f();
                    database.m();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                    channelUpdater.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object selectFile(final int id, Continuation<? super Unit> continuation) {
        return g.x.d.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final f _stmt = fileSelector.a();
                // This follows the same take, bind, c(), run, m(), g(), release order as
                // updateChannel.
                _stmt.g.bindLong(1, id);
                database.c();
                try {
                    _stmt.f();
                    database.m();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                    fileSelector.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFile(final int id, Continuation<? super Unit> continuation) {
        return g.x.d.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final f _fileStmt = fileDeleter.a();
                // Only the id is bound; the statement is released after g() whatever happens.
                _fileStmt.g.bindLong(1, id);
                database.c();
                try {
                    _fileStmt.f();
                    database.m();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                    fileDeleter.release(_fileStmt);
                }
            }
        }, continuation);
    }
}
