// Stands in for com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor (final in ExoPlayer 2.14): wraps one.
package e.g.b.a.i2.i0;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;

public final class p_2 implements CacheEvictor {
    public final NoOpCacheEvictor delegate = new NoOpCacheEvictor();

    @Override
    public boolean requiresCacheSpanTouches() {
        return delegate.requiresCacheSpanTouches();
    }

    @Override
    public void onCacheInitialized() {
        delegate.onCacheInitialized();
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        delegate.onStartFile(cache, key, position, length);
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {
        delegate.onSpanAdded(cache, span);
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {
        delegate.onSpanRemoved(cache, span);
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        delegate.onSpanTouched(cache, oldSpan, newSpan);
    }
}
