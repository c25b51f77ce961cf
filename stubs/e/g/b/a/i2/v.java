// Stands in for com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory (final in ExoPlayer 2.14): wraps one.
package e.g.b.a.i2;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

public final class v implements z.b {
    public final DefaultHttpDataSourceFactory delegate;

    /** DefaultHttpDataSourceFactory(userAgent, listener): default timeouts, no cross-protocol redirects. */
    public v(String userAgent, TransferListener listener) {
        this.delegate = new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    /** DefaultHttpDataSourceFactory(userAgent, listener, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects). */
    public v(String userAgent, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects) {
        this.delegate = new DefaultHttpDataSourceFactory(
                userAgent, listener, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects);
    }

    @Override
    public HttpDataSource createDataSource() {
        return delegate.createDataSource();
    }

    @Override
    public HttpDataSource.RequestProperties getDefaultRequestProperties() {
        return delegate.getDefaultRequestProperties();
    }

    @Override
    public HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        delegate.setDefaultRequestProperties(defaultRequestProperties);
        return this;
    }
}
