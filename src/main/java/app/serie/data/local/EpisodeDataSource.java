/*
 * Converts a query cursor into a page of EpisodeItem rows for the paging base class it extends.
 * The constructor hands the database, the query, the transaction flag and the table names to the
 * superclass. e reads every remaining row and builds each item from its plain columns plus an
 * EpisodeInfo parsed from the info column through GsonHolder.
 */
package app.serie.data.local;

import android.database.Cursor;

import com.zalratec.iptv.xtream.data.model.EpisodeInfo;
import com.zalratec.iptv.xtream.data.model.EpisodeItem;

import g.x.l_2;
import g.x.n_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of EpisodeItem rows; the info column holds the episode's EpisodeInfo as JSON.
 */
public class EpisodeDataSource extends g.x.u.a<EpisodeItem> {

    public EpisodeDataSource(g.a.p_2.b<Integer, EpisodeItem> factory, l_2 db, n_2 sqLiteQuery, boolean inTransaction, String... tables) {
        super(db, sqLiteQuery, inTransaction, tables);
    }

    @Override
    public List<EpisodeItem> e(Cursor cursor) {
        // The results serve as column indices in the reads below. Taking them once, before the
        // loop, leaves each row to plain index reads.
        final int _cursorIndexOfDbid = g.v.a.h(cursor, "dbid");
        final int _cursorIndexOfSeasonId = g.v.a.h(cursor, "seasonId");
        final int _cursorIndexOfId = g.v.a.h(cursor, "id");
        final int _cursorIndexOfTitle = g.v.a.h(cursor, "title");
        final int _cursorIndexOfSeason = g.v.a.h(cursor, "season");
        final int _cursorIndexOfAdded = g.v.a.h(cursor, "added");
        final int _cursorIndexOfContainerExtension = g.v.a.h(cursor, "container_extension");
        final int _cursorIndexOfCustomSid = g.v.a.h(cursor, "custom_sid");
        final int _cursorIndexOfDirectSource = g.v.a.h(cursor, "direct_source");
        final int _cursorIndexOfEpisodeNum = g.v.a.h(cursor, "episode_num");
        final int _cursorIndexOfInfo = g.v.a.h(cursor, "info");
        // Sized by the cursor's row count so the list does not grow while it fills.
        final List<EpisodeItem> _result = new ArrayList<EpisodeItem>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The info JSON is parsed for every row. A null value gives null info, and malformed
            // JSON throws, which ends the whole page.
            final EpisodeInfo _tmpInfo = GsonHolder.INSTANCE.toEpisodeInfo(cursor.getString(_cursorIndexOfInfo));
            // The argument order must follow EpisodeItem's constructor. dbid, seasonId, season and
            // episode_num are read as int.
            final EpisodeItem _item = new EpisodeItem(
                    cursor.getInt(_cursorIndexOfDbid),
                    cursor.getInt(_cursorIndexOfSeasonId),
                    cursor.getString(_cursorIndexOfId),
                    cursor.getString(_cursorIndexOfTitle),
                    cursor.getInt(_cursorIndexOfSeason),
                    cursor.getString(_cursorIndexOfAdded),
                    cursor.getString(_cursorIndexOfContainerExtension),
                    cursor.getString(_cursorIndexOfCustomSid),
                    cursor.getString(_cursorIndexOfDirectSource),
                    cursor.getInt(_cursorIndexOfEpisodeNum),
                    _tmpInfo);
            _result.add(_item);
        }
        return _result;
    }
}
