package app.main;

import androidx.appcompat.widget.Toolbar;

import app.data.PlaylistSelection;

import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.main.MainActivity;

import g.r.g0;

/**
 * On every update, calls showProgress(false) and shows the selected playlist's name as the toolbar
 * subtitle.
 */
public final class ToolbarSubtitleObserver<T> implements g0 {
    public final MainActivity activity;

    public ToolbarSubtitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        PlaylistSelection t = (PlaylistSelection) value;
        activity.showProgress(false);
        // reset the subtitle
        Toolbar toolbar = (Toolbar) activity.findCachedViewById(R.id.mainToolbar);
        toolbar.setSubtitle("");
        // A null selection leaves the subtitle empty.
        if (t != null) {
            Toolbar mainToolbar = (Toolbar) activity.findCachedViewById(R.id.mainToolbar);
            mainToolbar.setSubtitle(t.playlist.name);
        }
    }

}
