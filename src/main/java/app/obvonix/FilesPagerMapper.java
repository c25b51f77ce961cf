/*
 * Maps a ChannelQuery to a LiveData of paged file entries. A Pager loads them from the
 * PagingSource that QueryFilesAction builds for that query.
 */
package app.obvonix;

import androidx.arch.core.util.Function;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import com.zalratec.iptv.ui.obvonix.ObvoNixViewModel;

import app.ui.list.ChannelQuery;

public final class FilesPagerMapper<I, O> implements Function {
    public final ObvoNixViewModel viewModel;
    public FilesPagerMapper(ObvoNixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object input) {
        ChannelQuery query = (ChannelQuery) input;
        // PagingConfig(10, 10, false) means pages of 10, prefetch 10 items ahead, no placeholders;
        // cachedIn keeps loaded pages in the view model scope, so a re-subscribing observer gets
        // them without a fresh query.
        return PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager(new PagingConfig(10, 10, false), null, null, new QueryFilesAction(query, this))), androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel));
    }
}
