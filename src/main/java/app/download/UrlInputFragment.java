package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.zalratec.iptv.R;

import g.r.p0;
import g.r.r0;
import g.r.s0;

import n.k_2;
import n.q.b.l_2;

/**
 * Asks for a URL, prefilled from the "arg_url" argument, and starts a download when the download
 * button is pressed.
 */
public final class UrlInputFragment extends g.o.b.c {

    public final String tag;

    public FileDownloadViewModel viewModel;

    public final l_2<String, k_2> onFileDownloaded;

    @SuppressWarnings("unchecked")
    public UrlInputFragment(l_2<? super String, k_2> onFileDownloaded) {
        super();
        // The cast only narrows the wildcard type; the same callback object is stored.
        this.onFileDownloaded = (l_2<String, k_2>) onFileDownloaded;
        tag = "UrlInputFragment";
    }

    @Override
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);

        // Looks up the view model in the store under its default key, creating it with the factory when missing
        s0 store = q();
        r0.b factory = m();
        String canonicalName = FileDownloadViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no store key can be built for
        // them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        p0 model = store.a.get(key);
        // An instance of the right type under the key is reused; otherwise a new one replaces
        // whatever was stored there.
        if (FileDownloadViewModel.class.isInstance(model)) {
            if (factory instanceof r0.e_2) {
                ((r0.e_2) factory).b(model);
            }
        } else {
            model = factory instanceof r0.c ? ((r0.c) factory).c(key, FileDownloadViewModel.class) : factory.a(FileDownloadViewModel.class);
            p0 previous = store.a.put(key, model);
            // Any displaced entry has b() called after it leaves the store.
            if (previous != null) {
                previous.b();
            }
        }
        viewModel = (FileDownloadViewModel) model;
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
            .inflate(R.layout.fragment_file_downloader, container, false);
    }

    @Override
    public void l0(View view, Bundle savedInstanceState) {
        EditText urlInput = (TextInputEditText) view.findViewById(R.id.url_inpt_tv);
        Bundle arguments = l;
        // With no arguments or no "arg_url" entry, the field starts empty.
        urlInput.setText(arguments != null ? arguments.getString("arg_url") : null);
        ((Button) view.findViewById(R.id.btn_close)).setOnClickListener(v -> {
            F0(false, false);
        });
        ((Button) view.findViewById(R.id.btn_downlaod)).setOnClickListener(new DownloadClickListener(view, this));
    }

    @Override
    public void V() {
        super.V();
    }

}
