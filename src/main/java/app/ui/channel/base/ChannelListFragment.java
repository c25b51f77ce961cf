/*
 * Shared base for channel list screens. It owns a ChannelAdapter on the fragment's RecyclerView,
 * switches it between list, tile and grid layouts, and checks the matching menu entry. It also
 * serves as the adapter's callbacks for playing a channel and toggling a favorite. Subclasses
 * supply the list presenter and may override releaseResources, which runs after the view is
 * destroyed.
 */
package app.ui.channel.base;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.iptv.data.entities.ChannelItem;
import app.ui.list.BaseListFragment;
import app.ui.list.ChannelAdapter;
import app.ui.list.ChannelListBase;
import app.ui.list.ChannelListCallbacks;
import app.util.Coroutines;

import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.player.PlayerActivity;

public abstract class ChannelListFragment extends BaseListFragment
        implements ChannelListCallbacks {
    /**
     * Null until initData runs; applyViewMode, onCreateOptionsMenu and getAdapter all need it set
     * first.
     */
    public ChannelAdapter adapter;

    @Override
    public void initData() {
        // The fragment is passed in as the adapter's ChannelListCallbacks, so row actions come
        // back to playChannel and setFavorite.
        this.adapter = new ChannelAdapter(this);
        RecyclerView rv = getRecyclerView();
        rv.setHasFixedSize(false);
        rv.setAdapter(adapter);
    }

    @Override
    public void applyViewMode(int mode) {
        super.applyViewMode(mode);
        adapter.setViewMode(mode);
        RecyclerView rv = getRecyclerView();
        rv.setHasFixedSize(false);
        // Assigning the adapter again makes the RecyclerView drop its current item views and bind
        // them afresh, so the rows take on the new view mode.
        rv.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item;
        // 1 = list, 2 = tile, anything else = grid
        switch (adapter.getViewMode()) {
            // findItem returns null for an id the menu lacks, so the inflated menu must contain
            // all three view-mode items.
            default: item = menu.findItem(R.id.action_view_grid); break;
            case 1: item = menu.findItem(R.id.action_view_list); break;
            case 2: item = menu.findItem(R.id.action_view_tile); break;
        }
        item.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, giving subclasses a hook once the view is gone.
        releaseResources();
    }

    @Override
    public void releaseResources() {
    }

    public final ChannelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void playChannel(@NonNull ChannelItem channelItem) {
        PlayerActivity.Companion companion = PlayerActivity.Companion;
        Context context = requireContext();
        String url = channelItem.url;
        // A channel with a null url is started with an empty string instead.
        companion.start(context, url == null ? "" : url, channelItem.getId(), -1, "player.action.iptv.channel");
    }

    @Override
    public void setFavorite(@NonNull ChannelItem channelItem, boolean val) {
        channelItem.setFavorite(val);
        ChannelListBase listPresenter = getListPresenter();
        // Only a ChannelBaseViewModel presenter gets the update launched; for any other presenter
        // the flag changes only on the in-memory item.
        if (!(listPresenter instanceof ChannelBaseViewModel)) {
            listPresenter = null;
        }

        ChannelBaseViewModel viewModel = (ChannelBaseViewModel) listPresenter;
        if (viewModel != null) {
            Coroutines.launch(ViewModelKt.getViewModelScope(viewModel),
                    new UpdateChannelCoroutine(viewModel, channelItem, null));
        }
    }
}
