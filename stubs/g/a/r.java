// Stands in for the () -> PagingSource factory returned by DataSource.Factory.asPagingSourceFactory (b = invoke).
package g.a;

import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

public final class r<Key, Value> implements Function0<PagingSource<Key, Value>> {
    private final p_2.b<Key, Value> factory;

    public r(p_2.b<Key, Value> factory) {
        this.factory = factory;
    }

    /** A new paging source from the factory. */
    public e1<Key, Value> b() {
        return factory.b();
    }

    @Override
    public PagingSource<Key, Value> invoke() {
        return b();
    }
}
