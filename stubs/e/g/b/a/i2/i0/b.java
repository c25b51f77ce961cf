// Stands in for com.google.android.exoplayer2.upstream.cache.Cache under AppComponent's name.
package e.g.b.a.i2.i0;

import com.google.android.exoplayer2.upstream.cache.Cache;

public interface b extends Cache {
}
