/*
 * Turns the rows of the per-account xtreammovie query into XtreamMovie objects for the paging
 * source made by XtreamDaoImpl.getMoviesPagingSource. The column mapping in e() is repeated inside
 * XtreamDaoImpl.getMoviesOfCategory, so a column added to the movie table has to be read in both
 * places.
 */
package app.serie.data.local;

import android.database.Cursor;

import com.zalratec.iptv.xtream.data.model.XtreamMovie;

import g.x.l_2;
import g.x.n_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MovieDataSource extends g.x.u.a<XtreamMovie> {

    /**
     * XtreamDaoImpl passes the flag false and the single table name "xtreammovie". The query that
     * reaches the superclass already has its accountId bound.
     */
    public MovieDataSource(g.a.p_2.b<Integer, XtreamMovie> factory, l_2 db, n_2 sqLiteQuery, boolean sqLiteQuery2, String... strArr) {
        super(db, sqLiteQuery, sqLiteQuery2, strArr);
    }

    @Override
    public List<XtreamMovie> e(Cursor cursor) {
        // Column positions are found by name once, before the loop, and the reads below use them,
        // so the order of columns in SELECT * does not matter.
        final int _cursorIndexOfId = g.v.a.h(cursor, "id");
        final int _cursorIndexOfAccountId = g.v.a.h(cursor, "accountId");
        final int _cursorIndexOfName = g.v.a.h(cursor, "name");
        final int _cursorIndexOfStreamId = g.v.a.h(cursor, "stream_id");
        final int _cursorIndexOfStreamType = g.v.a.h(cursor, "stream_type");
        final int _cursorIndexOfAdded = g.v.a.h(cursor, "added");
        final int _cursorIndexOfCategoryId = g.v.a.h(cursor, "category_id");
        final int _cursorIndexOfContainerExtension = g.v.a.h(cursor, "container_extension");
        final int _cursorIndexOfRating5based = g.v.a.h(cursor, "rating_5based");
        final int _cursorIndexOfStreamIcon = g.v.a.h(cursor, "stream_icon");
        // The list is presized to the row count. The loop reads from the cursor's current position
        // to its end and yields an empty list when no rows remain.
        final List<XtreamMovie> _result = new ArrayList<XtreamMovie>(cursor.getCount());
        while(cursor.moveToNext()) {
            final XtreamMovie _item;
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final int _tmpAccountId;
            _tmpAccountId = cursor.getInt(_cursorIndexOfAccountId);
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            final int _tmpStreamId;
            _tmpStreamId = cursor.getInt(_cursorIndexOfStreamId);
            final String _tmpStreamType;
            _tmpStreamType = cursor.getString(_cursorIndexOfStreamType);
            final String _tmpAdded;
            _tmpAdded = cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpContainerExtension;
            _tmpContainerExtension = cursor.getString(_cursorIndexOfContainerExtension);
            final Double _tmpRating5based;
            // rating_5based is the one nullable number. isNull is checked before getDouble so that
            // a missing rating stays null in the Double field, matching how movieInserter binds a
            // null rating as NULL.
            if (cursor.isNull(_cursorIndexOfRating5based)) {
                _tmpRating5based = null;
            } else {
                _tmpRating5based = cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpStreamIcon;
            _tmpStreamIcon = cursor.getString(_cursorIndexOfStreamIcon);
            _item = new XtreamMovie(_tmpId,_tmpAccountId,_tmpName,_tmpStreamId,_tmpStreamType,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpRating5based,_tmpStreamIcon);

            _result.add(_item);
        }
        return _result;
    }
}
