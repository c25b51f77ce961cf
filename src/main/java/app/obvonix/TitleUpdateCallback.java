/*
 * Receives the file picker's chosen paths and hands the first one to the activity to parse.
 */
package app.obvonix;

import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

public final class TitleUpdateCallback implements com.github.angads25.filepicker.controller.DialogSelectionListener {
    public final ObvoNixActivity activity;
    public TitleUpdateCallback(ObvoNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectedFilePaths(String[] strArr) {
        ObvoNixActivity activity = this.activity;
        // Only the first path is used; an empty array throws, and a null path is parsed as the
        // empty string.
        String title = strArr[0];
        int resId = ObvoNixActivity.DEFAULT_INDEX;
        activity.parseFile(title == null ? "" : title);
    }
}
