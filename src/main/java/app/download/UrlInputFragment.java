/*
 * Shows a dialog where the user enters a URL, prefilled from the "arg_url" argument, and gives the
 * download button to DownloadClickListener. onCreate gets the view model from the fragment's own
 * store before the view exists, so the listener made in onViewCreated can read it, and the same
 * instance survives configuration changes. The onFileDownloaded callback is either passed in or,
 * with the no-argument constructor, forwards the path to the hosting ObvoNixActivity.
 */
package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlInputFragment extends androidx.fragment.app.DialogFragment {

    public final String tag;

    /**
     * Set in onCreate and null before it; DownloadClickListener reads it at click time.
     */
    public FileDownloadViewModel viewModel;

    public final Function1<String, Unit> onFileDownloaded;

    @SuppressWarnings("unchecked")
    public UrlInputFragment(Function1<? super String, Unit> onFileDownloaded) {
        super();
        this.onFileDownloaded = (Function1<String, Unit>) onFileDownloaded;
        tag = "UrlInputFragment";
    }

    /**
     * The framework restores the dialog with this one; its download is imported by the files
     * screen hosting it.
     */
    public UrlInputFragment() {
        // requireActivity is called when the callback runs, not here, so construction works before
        // the fragment is attached; the host must then be an ObvoNixActivity or the cast throws.
        this.onFileDownloaded = path -> {
            ((ObvoNixActivity) requireActivity()).parseFile(path);
            return Unit.INSTANCE;
        };
        tag = "UrlInputFragment";
    }

    /** The tag the download state observer logs under. */
    public String getLogTag() {
        return tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up the view model in the store under its default key, creating it with the factory when missing
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = FileDownloadViewModel.class.getCanonicalName();
        // getCanonicalName returns null only for local and anonymous classes, which a store key
        // cannot name.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.get(key);
        if (FileDownloadViewModel.class.isInstance(model)) {
            // When an existing model is reused, a factory that asks to be told is notified, as
            // ViewModelProvider.get does.
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            model = factory.create(FileDownloadViewModel.class);
            store.put(key, model);
            // ViewModelStore.put clears any entry it displaces.
        }
        viewModel = (FileDownloadViewModel) model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
            .inflate(R.layout.fragment_file_downloader, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EditText urlInput = (TextInputEditText) view.findViewById(R.id.url_inpt_tv);
        Bundle arguments = getArguments();
        // With no arguments or no "arg_url" entry the text is set to null and the field stays
        // empty.
        urlInput.setText(arguments != null ? arguments.getString("arg_url") : null);
        ((Button) view.findViewById(R.id.btn_close)).setOnClickListener(v -> {
            dismiss();
        });
        ((Button) view.findViewById(R.id.btn_downlaod)).setOnClickListener(new DownloadClickListener(view, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
