/*
 * Shows the current playlist's title as the main toolbar subtitle whenever the observed channel
 * status changes, and hides the activity's progress indicator.
 */
package app.main;

import androidx.appcompat.widget.Toolbar;

import app.channel.ChannelStatus;

import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.main.MainActivity;

import androidx.lifecycle.Observer;

public final class ToolbarSubtitleObserver<T> implements Observer {
    public final MainActivity activity;

    public ToolbarSubtitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ChannelStatus t = (ChannelStatus) value;
        activity.showProgress(false);
        // reset the subtitle
        Toolbar toolbar = (Toolbar) activity.findCachedViewById(R.id.mainToolbar);
        toolbar.setSubtitle("");
        // A null status leaves the subtitle blank; a non-null one needs its playlist set.
        if (t != null) {
            toolbar.setSubtitle(t.playlist.title);
        }
    }

}
