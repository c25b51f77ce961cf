/*
 * Callbacks from the file adapter to its host screen.
 */
package app.obvonix;

import com.zalratec.iptv.data.entities.IpTvFile;

public interface ObvoNixListener {
    void onFileClicked(IpTvFile file);
    /**
     * Fired once per long click that enters selection mode.
     */
    void onSelectionStarted();
}
