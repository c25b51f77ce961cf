/*
 * Empty view model whose coroutine scope hosts the URL dialog's downloads.
 */
package app.download;

import androidx.lifecycle.ViewModel;

public final class FileDownloadViewModel extends ViewModel {
    public final String viewModelName = "FileDownloadViewModel";
}
