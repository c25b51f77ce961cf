/*
 * Runs the files screen around a RecyclerView whose ObvoNixAdapter reports taps and selection back
 * through the ObvoNixListener methods here. The list follows the view model's query through a
 * switchMap, every import path ends in parseFile, whose state LiveData is watched by
 * FileStateObserver, and a file tap runs SelectFileTask in the view model scope. Selection mode
 * shares state between the adapter's selection count, actionMode and selectionCallback.
 */
package com.zalratec.iptv.ui.obvonix;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import android.view.ActionMode;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zalratec.iptv.R;
import com.zalratec.iptv.data.entities.IpTvFile;
import com.zalratec.iptv.download.DownloadState;

import app.download.UrlInputFragment;
import app.ui.list.ChannelQuery;
import app.obvonix.FileStateObserver;
import app.obvonix.FilesPagerMapper;
import app.obvonix.ObvoNixActionModeCallback;
import app.obvonix.ObvoNixAdapter;
import app.obvonix.ObvoNixBaseActivity;
import app.obvonix.ObvoNixListener;
import app.obvonix.PagedListObserver;
import app.obvonix.ParseFileCoroutine;
import app.obvonix.SelectFileTask;
import app.obvonix.ShowMessageAction;
import app.util.Coroutines;
import app.util.InterstitialAdHolder;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * The files screen: the stored playlist files, import from storage or by URL, the current file,
 * and deletion in selection mode.
 */
public final class ObvoNixActivity extends ObvoNixBaseActivity implements ObvoNixListener {
    public static int DEFAULT_INDEX = 0;

    public FilePickerDialog dialog;
    public SharedPreferences preferences;
    public InterstitialAdHolder interstitialAd;
    public ObvoNixAdapter adapter;
    public ActionMode actionMode;
    private SelectionModeCallback selectionCallback;
    private ObvoNixViewModel viewModel;

    /**
     * Static helpers that take the activity explicitly, usable from objects that only hold a
     * reference to it.
     */
    public static ObvoNixAdapter getAdapter(ObvoNixActivity activity) {
        return activity.adapter;
    }

    /** Loading shows the progress and its message; success and failure hide it and tell the result. */
    public static void renderState(ObvoNixActivity activity, DownloadState state) {
        // Each state sets both the progress view and the title, so after success or failure the
        // title returns to app_name whatever message loading had shown.
        View progress = activity.findCachedViewById(R.id.files_progress);
        if (state instanceof DownloadState.DownloadLoading) {
            progress.setVisibility(View.VISIBLE);
            activity.setTitle(((DownloadState.DownloadLoading) state).message);
        } else if (state instanceof DownloadState.DownloadSuccess) {
            progress.setVisibility(View.GONE);
            activity.setTitle(R.string.app_name);
            new ShowMessageAction(activity, state).invoke();
        } else if (state instanceof DownloadState.DownloadFailure) {
            progress.setVisibility(View.GONE);
            activity.setTitle(R.string.app_name);
            Snackbar.make(activity.findCachedViewById(R.id.recycler_files),
                    String.valueOf(((DownloadState.DownloadFailure) state).error.getMessage()),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Created on first use and then reused; ViewModelProvider returns the same instance for this
     * activity across configuration changes, so every caller here shares one model.
     */
    public ObvoNixViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ObvoNixViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obvonix);
        adapter = new ObvoNixAdapter(this, this);
        RecyclerView recycler = (RecyclerView) findCachedViewById(R.id.recycler_files);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        ObvoNixViewModel model = getViewModel();
        FilesPagerMapper<ChannelQuery, LiveData<?>> mapper = new FilesPagerMapper<>(model);
        // switchMap drops the LiveData of the previous query when a new query arrives, so only the
        // list of the latest query reaches PagedListObserver.
        Transformations.switchMap(model.query, query -> (LiveData<Object>) mapper.apply(query))
                .observe(this, new PagedListObserver<>(this));
        // Counts reach the titles only while an action mode is open. selectionCallback is assigned
        // before actionMode in onSelectionStarted, so a non-null actionMode means the callback
        // exists; countItem can still be null, hence its own check. A count of 3 shows "3" in both
        // places.
        adapter.selectionState.observe(this, count -> {
            if (actionMode != null) {
                actionMode.setTitle(String.valueOf(count));
                if (selectionCallback.countItem != null) {
                    selectionCallback.countItem.setTitle(String.valueOf(count));
                }
            }
        });
        dialog.setDialogSelectionListener(new app.obvonix.TitleUpdateCallback(this));
        findCachedViewById(R.id.btn_pick_file).setOnClickListener(v -> dialog.show());
        // A URL entered in the fragment takes the same parseFile path as a picked file; the lambda
        // returns Unit because the callback is a Kotlin function.
        findCachedViewById(R.id.btn_download_url).setOnClickListener(v ->
                new UrlInputFragment(path -> {
                    parseFile(path);
                    return Unit.INSTANCE;
                }).show(getSupportFragmentManager(), "UrlInputFragment"));
        interstitialAd.load();
    }

    /** The picker asks for the storage permission and leaves opening itself on the grant to the activity. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers an empty grantResults, so the length is checked before
        // the first result is read.
        if (requestCode == FilePickerDialog.EXTERNAL_READ_PERMISSION_GRANT && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialog.show();
        }
    }

    /** Reads and stores the file and its channels off the main thread, showing each state. */
    public void parseFile(String path) {
        // Each call builds a new LiveData whose block runs on the IO dispatcher; the block is
        // cancelled if no active observer returns within 5000 ms.
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new ParseFileCoroutine(getViewModel(), path))
                .observe(this, new FileStateObserver<>(this));
    }

    @Override
    public void onFileClicked(IpTvFile file) {
        ObvoNixViewModel model = getViewModel();
        // Launched in the view model scope, so the task outlives a configuration change and is
        // cancelled only when the model is cleared; only the file's id is passed.
        Coroutines.launch(ViewModelKt.getViewModelScope(model),
                new SelectFileTask(model.repository, file.id, null));
    }

    @Override
    public void onSelectionStarted() {
        selectionCallback = new SelectionModeCallback(this);
        // startActionMode can return null, and then no title is set and the count observer stays
        // idle; otherwise the title starts at "1" until a count arrives.
        actionMode = startActionMode(selectionCallback);
        if (actionMode != null) {
            actionMode.setTitle("1");
        }
    }

    /** The contextual action bar of the selection mode. */
    public static final class SelectionModeCallback extends ObvoNixActionModeCallback {
        public final ObvoNixActivity activity;

        public SelectionModeCallback(ObvoNixActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            super.onDestroyActionMode(actionMode);
            // Clearing the field stops the count observer in onCreate from updating titles once
            // the bar is closed.
            activity.actionMode = null;
        }
    }
}
