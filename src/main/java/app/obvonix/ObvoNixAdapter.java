/*
 * Paging adapter for file entries with a multi-select mode. Plain clicks go to the listener. A
 * long click enters selection mode, and later clicks toggle ids in selectedIds. Each toggle
 * publishes the new count through selectionState and rebinds every row, so check boxes always
 * match the map. The action mode callback turns selection mode off again.
 */
package app.obvonix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.ChannelEntry;

import com.zalratec.iptv.R;

import java.util.Objects;

public final class ObvoNixAdapter
        extends PagingDataAdapter<ChannelEntry, ObvoNixAdapter.FileViewHolder> {
    public final ObvoNixListener listener;
    /**
     * When true, row and check box clicks toggle selection instead of opening the file.
     */
    public boolean selectionMode;
    public final LayoutInflater inflater;
    /**
     * Holds 0 outside selection, 1 when a long click starts it, then the selected-id count after
     * each toggle.
     */
    public MutableLiveData<Integer> selectionState;
    /**
     * Keyed by file id, not adapter position, so the selection survives paging reloads that shift
     * rows.
     */
    public final ArrayMap<Integer, Boolean> selectedIds;

    public ObvoNixAdapter(Context context, ObvoNixListener listener) {
        super(FileDiffCallback.INSTANCE);
        this.listener = listener;

        inflater = LayoutInflater.from(context);
        selectionState = new MutableLiveData<>(0);
        selectedIds = new ArrayMap<>();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.iptv_file_item_layout, parent, false);
        return new FileViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        ChannelEntry file = getItem(position);
        // Null entries are skipped, leaving the recycled view with whatever it last showed.
        if (file != null) {
            View rootView = holder.rootView;
            ((TextView) rootView.findViewById(R.id.file_title))
                    .setText(file.file.title);
            ((TextView) rootView.findViewById(R.id.file_channels_count))
                    .setText(String.valueOf(file.channelCount));
            ((TextView) rootView.findViewById(R.id.file_date))
                    .setText(file.file.date);
            ((TextView) rootView.findViewById(R.id.img_is_current))
                    .setVisibility(file.file.isCurrent ? View.VISIBLE : View.GONE);

            // Handlers are set on each bind so they capture the entry now shown in this recycled
            // holder.
            holder.itemView.setOnClickListener(v -> {
                if (selectionMode) {
                    toggleSelection(file.file.id);
                    // E.g. with ids 3 and 7 selected, tapping row 7 removes it and publishes 1.
                    selectionState.setValue(selectedIds.size());
                    notifyDataSetChanged();
                } else {
                    listener.onFileClicked(file.file);
                }
            });

            holder.itemView.setOnLongClickListener(new FileLongClickListener(file, this, holder, position));

            View itemView = holder.itemView;
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.file_check_box);
            if (checkBox != null) {
                // A missing key means unselected, so the box is unchecked.
                Boolean bl = selectedIds.get(file.file.id);
                checkBox.setChecked(bl != null ? bl.booleanValue() : false);
                // Boxes appear for all rows only while selection mode is on, which is why every
                // toggle rebinds the whole list.
                checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                // The box shares the row's toggle logic, but does nothing outside selection mode.
                checkBox.setOnClickListener(v -> {
                    if (selectionMode) {
                        toggleSelection(file.file.id);
                        selectionState.setValue(selectedIds.size());
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Takes a file id despite the parameter name. The first toggle stores TRUE and the next one
     * removes the id, so the map holds exactly the selected ids.
     */
    public void toggleSelection(int position) {
        // ArrayMap stores boxed keys, so the int is autoboxed to Integer for both lookup and
        // removal.
        if (selectedIds.containsKey(position)) {
            selectedIds.remove(position);
        } else {
            selectedIds.put(position, Boolean.TRUE);
        }
    }

    /**
     * Keeps the inflated item view for the child lookups done during binding.
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public FileViewHolder(View view) {
            super(view);
            rootView = view;
        }
    }

        /**
         * areContentsTheSame compares whole entries with a null-safe equals. areItemsTheSame
         * matches on the file id alone, so an entry with the same id but a new title or count
         * still pairs with its old row.
         */
        public static final class FileDiffCallback extends DiffUtil.ItemCallback {
            public static final FileDiffCallback INSTANCE = new FileDiffCallback();

            @Override
            public boolean areContentsTheSame(Object oldObject, Object newObject) {
                ChannelEntry oldItem = (ChannelEntry) oldObject;
                ChannelEntry newItem = (ChannelEntry) newObject;
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldObject, Object newObject) {
                ChannelEntry oldItem = (ChannelEntry) oldObject;
                ChannelEntry newItem = (ChannelEntry) newObject;
                return oldItem.file.id == newItem.file.id;
            }
        }
}
