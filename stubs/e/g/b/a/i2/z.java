// Stands in for com.google.android.exoplayer2.upstream.HttpDataSource under AppComponent's name: z.b is HttpDataSource.Factory.
package e.g.b.a.i2;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public interface z extends HttpDataSource {

    /** HttpDataSource.Factory. */
    interface b extends HttpDataSource.Factory {
    }
}
