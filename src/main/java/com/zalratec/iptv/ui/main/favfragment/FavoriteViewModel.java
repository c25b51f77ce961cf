/*
 * Supplies the favorites screen's paged channel list from the query LiveData inherited from
 * ChannelBaseViewModel. Every query emission becomes a new Pager whose source factory is a
 * FavoriteSearchQuery built from that ChannelQuery and a SearchFunction pointing back at this view
 * model.
 */
package com.zalratec.iptv.ui.main.favfragment;

import androidx.lifecycle.LiveData;

import app.channel.repository.ChannelRepository;
import com.zalratec.iptv.data.entities.ChannelItem;
import app.ui.channel.base.ChannelBaseViewModel;
import app.ui.favorite.FavoriteSearchQuery;
import app.ui.list.ChannelQuery;

import androidx.paging.PagingLiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteViewModel extends ChannelBaseViewModel
{
    public final ChannelRepository repository2;
    
    public LiveData<PagingData<ChannelItem>> getFavorites() {
        // Rebuilds the paged favorites whenever the query changes
        final LiveData data = Transformations.switchMap(this.query, new SearchFunction(this) {
            @Override
            public Object apply(final Object o) {
                final ChannelQuery channelQuery = (ChannelQuery) o;
                // Pages of 5 items, prefetch 5 items ahead, no placeholders; this here is the
                // SearchFunction, not the view model.
                return PagingLiveData.getLiveData(new Pager<>(new PagingConfig(5, 5, false), null, new FavoriteSearchQuery(channelQuery, this)));
            }
        });
        Intrinsics.checkNotNullExpressionValue(data, "Transformations.switchMap(this) { transform(it) }");
        return data;
    }
    
    public FavoriteViewModel(final ChannelRepository repository2) {
        // super receives the repository before the null check below runs.
        super(repository2);
        Intrinsics.checkNotNullParameter(repository2, "repository");
        this.repository2 = repository2;
    }

    /** Maps each query to its paged channels; the search queries reach the view model through it. */
    public abstract static class SearchFunction implements androidx.arch.core.util.Function, kotlin.jvm.functions.Function1 {
        public final FavoriteViewModel viewModel;

        public SearchFunction(FavoriteViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object query) {
            return apply(query);
        }
    }
}
