package app.download;

import g.r.p0;

/**
 * Holds only a fixed name; the download is launched in its scope.
 */
public final class FileDownloadViewModel extends p0 {
    public final String viewModelName = "FileDownloadViewModel";
}
