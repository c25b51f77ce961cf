/*
 * Forwards each PagingData emission from the query pager to the activity's adapter.
 */
package app.obvonix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

public final class PagedListObserver<T> implements Observer {
    public final ObvoNixActivity activity;
    public PagedListObserver(ObvoNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object it) {
        PagingData it2 = (PagingData) it;
        ObvoNixActivity activity = this.activity;
        PagingDataAdapter adapter = activity.adapter;
        Lifecycle lifecycle = activity.getLifecycle();
        // Submitting against the activity lifecycle stops diffing when it is destroyed; a new
        // PagingData replaces the previous generation.
        adapter.submitData(lifecycle, it2);
    }
}
