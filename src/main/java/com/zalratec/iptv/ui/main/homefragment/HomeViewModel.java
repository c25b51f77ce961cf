/*
 * Feeds the home screen a paged channel list that follows the inherited query LiveData.
 * getHomeItems maps each ChannelQuery to a new Pager whose source factory is a HomeSearchQuery
 * given that query and a SearchFunction holding this view model.
 */
package com.zalratec.iptv.ui.main.homefragment;

import androidx.lifecycle.LiveData;

import app.channel.repository.ChannelRepository;
import com.zalratec.iptv.data.entities.ChannelItem;
import app.ui.channel.base.ChannelBaseViewModel;
import app.home.tags.HomeSearchQuery;
import app.ui.list.ChannelQuery;

import androidx.paging.PagingLiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ChannelBaseViewModel
{
    public final ChannelRepository repository3;
    
    public HomeViewModel(final ChannelRepository repository3) {
        // The parent gets repository3 before checkNotNullParameter runs, so a null value reaches
        // super first.
        super(repository3);
        Intrinsics.checkNotNullParameter(repository3, "repository");
        this.repository3 = repository3;
    }
    
    public LiveData<PagingData<ChannelItem>> getHomeItems() {
        // Rebuilds the paged home items whenever the query changes
        final LiveData data = Transformations.switchMap(this.query, new SearchFunction(this) {
            @Override
            public Object apply(final Object o) {
                final ChannelQuery channelQuery = (ChannelQuery) o;
                // PagingConfig(5, 5, false) sets page size and prefetch distance to 5 without
                // placeholders, so the first load defaults to three pages, 15 items.
                return PagingLiveData.getLiveData(new Pager<>(new PagingConfig(5, 5, false), null, new HomeSearchQuery(channelQuery, this)));
            }
        });
        Intrinsics.checkNotNullExpressionValue(data, "Transformations.switchMap(this) { transform(it) }");
        return data;
    }

    /** Maps each query to its paged channels; the search queries reach the view model through it. */
    public abstract static class SearchFunction implements androidx.arch.core.util.Function, kotlin.jvm.functions.Function1 {
        public final HomeViewModel viewModel;

        public SearchFunction(HomeViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object query) {
            return apply(query);
        }
    }
}
