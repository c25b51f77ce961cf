// Stands in for com.google.android.exoplayer2.upstream.cache.SimpleCache (final in ExoPlayer 2.14): wraps one.
package e.g.b.a.i2.i0;

import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.NavigableSet;
import java.util.Set;

public final class r implements b {
    public final SimpleCache delegate;

    /**
     * SimpleCache(cacheDir, evictor): keeps its index in a file inside cacheDir (no database
     * provider needed). Only one instance may use a folder at a time.
     */
    @SuppressWarnings("deprecation")
    public r(File cacheDir, CacheEvictor evictor) {
        this.delegate = new SimpleCache(cacheDir, evictor);
    }

    @Override
    public long getUid() {
        return delegate.getUid();
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public NavigableSet<CacheSpan> addListener(String key, Listener listener) {
        return delegate.addListener(key, listener);
    }

    @Override
    public void removeListener(String key, Listener listener) {
        delegate.removeListener(key, listener);
    }

    @Override
    public NavigableSet<CacheSpan> getCachedSpans(String key) {
        return delegate.getCachedSpans(key);
    }

    @Override
    public Set<String> getKeys() {
        return delegate.getKeys();
    }

    @Override
    public long getCacheSpace() {
        return delegate.getCacheSpace();
    }

    @Override
    public CacheSpan startReadWrite(String key, long position, long length)
            throws InterruptedException, CacheException {
        return delegate.startReadWrite(key, position, length);
    }

    @Override
    public CacheSpan startReadWriteNonBlocking(String key, long position, long length) throws CacheException {
        return delegate.startReadWriteNonBlocking(key, position, length);
    }

    @Override
    public File startFile(String key, long position, long length) throws CacheException {
        return delegate.startFile(key, position, length);
    }

    @Override
    public void commitFile(File file, long length) throws CacheException {
        delegate.commitFile(file, length);
    }

    @Override
    public void releaseHoleSpan(CacheSpan holeSpan) {
        delegate.releaseHoleSpan(holeSpan);
    }

    @Override
    public void removeResource(String key) {
        delegate.removeResource(key);
    }

    @Override
    public void removeSpan(CacheSpan span) {
        delegate.removeSpan(span);
    }

    @Override
    public boolean isCached(String key, long position, long length) {
        return delegate.isCached(key, position, length);
    }

    @Override
    public long getCachedLength(String key, long position, long length) {
        return delegate.getCachedLength(key, position, length);
    }

    @Override
    public long getCachedBytes(String key, long position, long length) {
        return delegate.getCachedBytes(key, position, length);
    }

    @Override
    public void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) throws CacheException {
        delegate.applyContentMetadataMutations(key, mutations);
    }

    @Override
    public ContentMetadata getContentMetadata(String key) {
        return delegate.getContentMetadata(key);
    }
}
