/*
 * Drives the contextual action bar shown while files are selected. It inflates the delete menu and
 * keeps the count item. On delete it asks for confirmation, and when the mode ends it switches the
 * adapter out of selection mode.
 */
package app.obvonix;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

/**
 * Every method casts this to ObvoNixActivity.SelectionModeCallback, so only that subclass can be
 * used.
 */
public abstract class ObvoNixActionModeCallback implements ActionMode.Callback {
    public MenuItem countItem;

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        if (menuItem != null && menuItem.getItemId() == R.id.action_delete_file) {
            ObvoNixActivity.SelectionModeCallback callback = (ObvoNixActivity.SelectionModeCallback) this;
            AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity);
            // The dialog is built before the mode finishes, and its positive button hands the
            // callback to DeleteConfirmListener.
            builder.setMessage("Delete selected files and it's channels?\nthis also will delete favorites of this files");
            builder.setPositiveButton("Delete", new DeleteConfirmListener(callback));
            builder.setNegativeButton("Cancel", CancelClickListener.INSTANCE);
            builder.create().show();
            // Finishing here runs onDestroyActionMode, which leaves selectedIds as they are, so
            // the confirm listener still reads the chosen ids after the bar is gone.
            if (mode != null) {
                mode.finish();
            }
        }
        // Returning false reports the click as unhandled even for delete.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        ObvoNixActivity.SelectionModeCallback callback = (ObvoNixActivity.SelectionModeCallback) this;
        ObvoNixActivity.getAdapter(callback.activity).selectionMode = false;
        // Zero tells selectionState observers that no selection is active.
        ObvoNixActivity.getAdapter(callback.activity).selectionState.setValue(0);
        ObvoNixActivity.getAdapter(callback.activity).notifyDataSetChanged();
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater menuInflater;
        if (actionMode != null && (menuInflater = actionMode.getMenuInflater()) != null) {
            menuInflater.inflate(R.menu.peek_file_action_mode, menu);
        }
        // Stays null when no menu is supplied, so users of countItem must allow for null.
        this.countItem = menu != null ? menu.findItem(R.id.action_mode_count) : null;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False means the menu was not changed.
        return false;
    }
}
