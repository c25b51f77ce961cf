// Stands in for com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory (final in ExoPlayer 2.14): wraps one.
package e.g.b.a.i2.i0;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

public final class e_2 implements DataSource.Factory {
    public final CacheDataSourceFactory delegate;

    /** CacheDataSourceFactory(cache, upstreamFactory): reads through the cache, fetching misses from upstream. */
    public e_2(Cache cache, DataSource.Factory upstreamFactory) {
        this.delegate = new CacheDataSourceFactory(cache, upstreamFactory);
    }

    @Override
    public DataSource createDataSource() {
        return delegate.createDataSource();
    }
}
