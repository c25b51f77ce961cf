// Stands in for androidx.paging.DataSource (here a PagingSource whose pages load on a fetch dispatcher) and its Factory b (b = create, a = asPagingSourceFactory).
package g.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;

public abstract class p_2<Key, Value> extends e1<Key, Value> {

    /** The context page loads run on. */
    protected abstract CoroutineContext fetchContext();

    /** Loads one page on the calling thread. */
    protected abstract LoadResult<Key, Value> loadPage(LoadParams<Key> params);

    @Override
    public Object load(LoadParams<Key> params, Continuation<? super LoadResult<Key, Value>> continuation) {
        return BuildersKt.withContext(fetchContext(), (scope, blockContinuation) -> loadPage(params), continuation);
    }

    /** DataSource.Factory */
    public abstract static class b<Key, Value> {
        /** create: a new data source each call. */
        public abstract p_2<Key, Value> b();

        /** asPagingSourceFactory */
        public r<Key, Value> a() {
            return new r<>(this);
        }
    }
}
