/*
 * Shows the result of a successful download as a short snackbar over the file list.
 */
package app.obvonix;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.iptv.download.DownloadState;

import com.google.android.material.snackbar.Snackbar;
import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowMessageAction extends Lambda implements Function0 {
    public final DownloadState file;
    public final ObvoNixActivity activity;
    public ShowMessageAction(ObvoNixActivity activity, DownloadState downloadState) {
        super(0);
        this.activity = activity;
        this.file = downloadState;
    }

    @Override
    public Object invoke() {
        ObvoNixActivity activity = this.activity;
        // The cast holds only for a DownloadSuccess state; any other state throws
        // ClassCastException here.
        String it = ((DownloadState.DownloadSuccess) this.file).data.toString();
        int resId = ObvoNixActivity.DEFAULT_INDEX;
        if (it != null) {
            // Anchoring to the recycler view places the snackbar in this screen's layout.
            Snackbar.make((RecyclerView) activity.findCachedViewById(R.id.recycler_files), it, Snackbar.LENGTH_SHORT).show();
        }
        // Unit satisfies the Function0 contract; callers need no value.
        return Unit.INSTANCE;
    }
}
