/*
 * Receives each DownloadState emitted during a file operation and hands it to the activity for
 * display. A success also forces every adapter row to rebind.
 */
package app.obvonix;

import androidx.lifecycle.Observer;

import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

import com.zalratec.iptv.download.DownloadState;

public final class FileStateObserver<T> implements Observer {
    public final ObvoNixActivity activity;
    public FileStateObserver(ObvoNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        DownloadState dstate = (DownloadState) t;
        // Null emissions are ignored rather than rendered.
        if (dstate != null) {
            ObvoNixActivity.renderState(activity, dstate);
            if (dstate instanceof DownloadState.DownloadSuccess) {
                ObvoNixActivity.getAdapter(activity).notifyDataSetChanged();
            }
        }
    }
}
