// Stands in for androidx.room.paging.LimitOffsetDataSource: a PagingSource<Integer, T> reading pages of a query with LIMIT/OFFSET, invalidated by writes to its tables (e = convertRows).
package g.x.u;

import android.database.Cursor;

import androidx.paging.PagingState;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import g.x.k_2;
import g.x.l_2;
import g.x.n_2;
import kotlin.coroutines.CoroutineContext;

public abstract class a<T> extends g.a.p_2<Integer, T> {
    private final l_2 db;
    private final n_2 sourceQuery;
    private final boolean inTransaction;
    private final String countQuery;
    private final String limitOffsetQuery;
    /** Held here because the tracker keeps it weakly. */
    private final k_2.Observer observer;

    protected a(l_2 db, n_2 query, boolean inTransaction, String... tables) {
        this.db = db;
        this.sourceQuery = query;
        this.inTransaction = inTransaction;
        this.countQuery = "SELECT COUNT(*) FROM ( " + query.getSql() + " )";
        this.limitOffsetQuery = "SELECT * FROM ( " + query.getSql() + " ) LIMIT ? OFFSET ?";
        this.observer = new k_2.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> tables) {
                invalidate();
            }
        };
        db.getInvalidationTracker().addWeakObserver(observer);
    }

    /** convertRows: the items of the cursor's remaining rows. */
    public abstract List<T> e(Cursor cursor);

    @Override
    protected CoroutineContext fetchContext() {
        return db.getQueryDispatcher();
    }

    @Override
    protected LoadResult<Integer, T> loadPage(LoadParams<Integer> params) {
        if (getInvalid()) {
            return new LoadResult.Invalid<>();
        }
        if (!inTransaction) {
            return readPage(params);
        }
        db.c();
        try {
            LoadResult<Integer, T> result = readPage(params);
            db.m();
            return result;
        } finally {
            db.g();
        }
    }

    private LoadResult<Integer, T> readPage(LoadParams<Integer> params) {
        int itemCount = countItems();
        int key = params.getKey() == null ? 0 : params.getKey();
        int loadSize = params.getLoadSize();
        int limit;
        int offset;
        if (params instanceof LoadParams.Prepend) {
            // The key of a prepend is the first position of the page after the one to load.
            limit = Math.min(key, loadSize);
            offset = key - limit;
        } else if (params instanceof LoadParams.Append) {
            limit = loadSize;
            offset = key;
        } else {
            limit = loadSize;
            offset = key >= itemCount ? Math.max(0, itemCount - loadSize) : key;
        }
        List<T> data = limit > 0 ? loadRange(offset, limit) : Collections.<T>emptyList();
        if (getInvalid()) {
            return new LoadResult.Invalid<>();
        }
        int nextPosition = offset + data.size();
        Integer nextKey = data.isEmpty() || data.size() < limit || nextPosition >= itemCount ? null : nextPosition;
        Integer prevKey = offset <= 0 || data.isEmpty() ? null : offset;
        return new LoadResult.Page<>(data, prevKey, nextKey, offset, Math.max(0, itemCount - nextPosition));
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, T> state) {
        Integer anchor = state.getAnchorPosition();
        if (anchor == null) {
            return null;
        }
        return Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
    }

    /** The number of rows of the whole query. */
    public int countItems() {
        final n_2 query = n_2.h(countQuery, sourceQuery.getArgCount());
        query.copyArgumentsFrom(sourceQuery);
        final Cursor cursor = db.query(query, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.s();
        }
    }

    /** The rows from {@code startPosition}, at most {@code loadCount} of them. */
    public List<T> loadRange(int startPosition, int loadCount) {
        // Unlike Room's LimitOffsetDataSource, whose loadRange opens its own transaction when the
        // source was built with inTransaction, this one always reads outside a transaction; only
        // loadPage adds one.
        final int argCount = sourceQuery.getArgCount();
        final n_2 query = n_2.h(limitOffsetQuery, argCount + 2);
        query.copyArgumentsFrom(sourceQuery);
        query.k(argCount + 1, loadCount);
        query.k(argCount + 2, startPosition);
        final Cursor cursor = db.query(query, null);
        try {
            return e(cursor);
        } finally {
            cursor.close();
            query.s();
        }
    }
}
