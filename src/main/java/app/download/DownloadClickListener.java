/*
 * Validates the URL typed into the download dialog and, when it matches, starts a download into
 * the app's files directory and watches its progress. The click builds a LiveData whose block runs
 * DownloadFileTask in the view model's coroutine context. DownloadStateObserver then reacts to
 * each state it emits for as long as the fragment's view lives. The fragment must have run
 * onCreate first, because the view model is read from its field at click time.
 */
package app.download;

import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.zalratec.iptv.R;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.util.regex.Pattern;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Root view of the dialog; the URL field and the progress bar are looked up in it on each
     * click.
     */
    public final View view;
    public final UrlInputFragment fragment;

    public DownloadClickListener(View view, UrlInputFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        UrlInputFragment fragment = this.fragment;
        TextInputEditText input = (TextInputEditText) view.findViewById(R.id.url_inpt_tv);
        ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.doawnload_file_progress);
        String url = String.valueOf(input.getText());
        Pattern pattern = Patterns.WEB_URL;
        if (pattern.matcher(url).matches()) {
            try {
                File externalFilesDir = fragment.requireContext().getExternalFilesDir(null);
                // When external storage is unavailable, the app's internal files directory is used.
                String path = (externalFilesDir != null ? externalFilesDir : fragment.requireContext().getFilesDir()).getPath();
                // Each click builds a new LiveData and a new observer, so pressing again starts
                // another download alongside any still running.
                FileDownloadViewModel viewModel = fragment.viewModel;
                // Starts the download in the view model's scope and observes its state
                CoroutineLiveDataKt.liveData(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new DownloadFileTask(viewModel, url, path))
                    .observe(fragment.getViewLifecycleOwner(), new DownloadStateObserver(fragment, clickedView, progressbar, input));
            } catch (Exception e) {
                // Only failures raised while setting up land here, such as requireContext on a
                // detached fragment; errors inside the running block are not thrown back to this
                // call.
                Snackbar.make(clickedView, "Error while downloading file", Snackbar.LENGTH_SHORT).show();
            }
            return;
        }
        input.setError("Url not valid");
        input.requestFocus();
    }
}
