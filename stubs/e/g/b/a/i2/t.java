// Stands in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (final in ExoPlayer 2.14): wraps one.
package e.g.b.a.i2;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class t implements DataSource.Factory {
    public final DefaultDataSourceFactory delegate;

    /** DefaultDataSourceFactory(context, listener, baseDataSourceFactory): local files, assets, content and the given network factory. */
    public t(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
        this.delegate = new DefaultDataSourceFactory(context, listener, baseDataSourceFactory);
    }

    @Override
    public DataSource createDataSource() {
        return delegate.createDataSource();
    }
}
