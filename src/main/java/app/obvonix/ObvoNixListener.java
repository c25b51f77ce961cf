package app.obvonix;

import app.data.entity.FileEntry;

/**
 * A plain click is reported only outside selection mode; onSelectionStarted fires on the long
 * click that enters it.
 */
public interface ObvoNixListener {
    void onFileClicked(FileEntry file);
    void onSelectionStarted();
}
