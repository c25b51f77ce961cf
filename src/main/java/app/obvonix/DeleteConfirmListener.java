/*
 * Runs when the user confirms deletion in the selection action mode. It snapshots the ids checked
 * in the adapter and starts a delete coroutine through the activity's view model. A
 * FileStateObserver then shows that coroutine's progress.
 */
package app.obvonix;

import android.content.DialogInterface;

import androidx.collection.ArrayMap;

import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;
import com.zalratec.iptv.ui.obvonix.ObvoNixViewModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ObvoNixActivity.SelectionModeCallback callback;
    public DeleteConfirmListener(ObvoNixActivity.SelectionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ObvoNixActivity activity = this.callback.activity;
        ObvoNixAdapter adapter = activity.adapter;
        ArrayMap<Integer, Boolean> map = adapter.selectedIds;
        // A separate map keeps the id set independent of later changes to the adapter's map, and
        // LinkedHashMap keeps the ArrayMap's iteration order.
        LinkedHashMap<Integer, Boolean> destination = new LinkedHashMap<>();
        Iterator<Map.Entry<Integer, Boolean>> iterator = map.entrySet().iterator();
        // keep only the ids that are still checked
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry<Integer, Boolean> element = iterator.next();
            Boolean value = element.getValue();
            // Toggled-off ids are removed from the map, so every value is TRUE. If none remain, the
            // id set is empty.
            if (value) {
                destination.put(element.getKey(), element.getValue());
            }
        }
        Set<Integer> ids = destination.keySet();
        ObvoNixViewModel viewModel = activity.getViewModel();
        // The liveData builder runs DeleteFilesCoroutine while observed and cancels it after 5000
        // ms with no active observer. Each state it emits goes to FileStateObserver, bound to the
        // activity's lifecycle.
        androidx.lifecycle.CoroutineLiveDataKt.liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L, new DeleteFilesCoroutine(viewModel, ids, null)).observe(activity, new FileStateObserver<>(activity));
    }
}
