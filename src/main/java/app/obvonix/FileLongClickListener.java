package app.obvonix;

import android.view.View;

import app.data.entity.ChannelEntry;

/**
 * Enters selection mode with the long-pressed file as the only selected id.
 */
public final class FileLongClickListener implements View.OnLongClickListener {
    public final ChannelEntry file;
    public final ObvoNixAdapter adapter;

    public FileLongClickListener(ChannelEntry file, ObvoNixAdapter adapter, ObvoNixAdapter.FileViewHolder obvoNixAdapter, int position) {
        this.file = file;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        ObvoNixAdapter owner = this.adapter;
        ChannelEntry item;

        item = this.file;
        boolean handled = true;
        // a long click only starts selection mode; while it is active the click is not consumed
        if (owner.selectionMode) {
            handled = false;
        } else {
            owner.listener.onSelectionStarted();
            owner.selectionMode = true;
            // A count of 1 matches the map after the clear and the single toggle below.
            owner.selectionState.setValue(1);
            // The clear must come first, or a stale TRUE for this id would be toggled off.
            owner.selectedIds.clear();
            owner.toggleSelection(item.file.id);
            owner.notifyDataSetChanged();
        }
        return handled;
    }
}
