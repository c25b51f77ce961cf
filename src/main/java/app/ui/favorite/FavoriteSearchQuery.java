/*
 * Builds the paging source for a favorites search from a ChannelQuery. Blank text becomes "%%",
 * and the column chooses among the three favorites searches on ChannelDao, each given the text and
 * group. The repository is read from the owning SearchFunction's view model.
 */
package app.ui.favorite;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;

import app.iptv.core.dao.ChannelDao;
import app.channel.repository.ChannelRepository;
import com.zalratec.iptv.data.entities.ChannelItem;
import app.ui.list.ChannelQuery;

import com.zalratec.iptv.ui.main.favfragment.FavoriteViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FavoriteSearchQuery extends Lambda<PagingSource<Integer, ChannelItem>> implements Function0<PagingSource<Integer, ChannelItem>> {
    public final ChannelQuery input;
    public final FavoriteViewModel.SearchFunction owner;

    @NonNull
    @Override
    public PagingSource<Integer, ChannelItem> invoke() {
        ChannelRepository channelRepository = this.owner.viewModel.repository2;
        ChannelQuery input = this.input;
        // A blank search text matches every channel
        String text;
        // Empty text is already caught by isBlank. Example: "\t" becomes "%%", while "bbc" passes
        // through as is.
        if (StringsKt.isBlank(input.text) || input.text.length() == 0) {
            text = "%%";
        } else {
            text = input.text;
        }
        String column = input.column;
        PagingSource<Integer, ChannelItem> source;
        // A null column is safe here and leads to searchFavorites. Example: column
        // "ch.channelName" calls searchFavoritesByName(text, group); any other column name calls
        // searchFavorites.
        if (Intrinsics.areEqual(column, "ch.channelName")) {
            source = channelRepository.dao.searchFavoritesByName(text, input.group);
        } else {
            boolean byGroup = Intrinsics.areEqual(column, "ch.groupTitle");
            ChannelDao dao = channelRepository.dao;
            source = byGroup ? dao.searchFavoritesByGroup(text, input.group) : dao.searchFavorites(text, input.group);
        }
        return source;
    }

    public FavoriteSearchQuery(ChannelQuery input, FavoriteViewModel.SearchFunction owner) {
        // Arity 0 for the Kotlin lambda base, matching Function0.
        super(0);
        this.input = input;
        this.owner = owner;
    }
}
