/*
 * Builds the paging source for a home-screen channel search from a ChannelQuery. Blank text is
 * replaced with "%%", and the column decides which ChannelDao search receives the text and group.
 * The repository comes from the owning SearchFunction's view model.
 */
package app.home.tags;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;

import app.iptv.core.dao.ChannelDao;
import app.channel.repository.ChannelRepository;
import com.zalratec.iptv.data.entities.ChannelItem;
import app.ui.list.ChannelQuery;

import com.zalratec.iptv.ui.main.homefragment.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class HomeSearchQuery extends Lambda<PagingSource<Integer, ChannelItem>> implements Function0<PagingSource<Integer, ChannelItem>> {
    public final ChannelQuery input;
    public final HomeViewModel.SearchFunction owner;

    @NonNull
    @Override
    public PagingSource<Integer, ChannelItem> invoke() {
        ChannelRepository channelRepository = this.owner.viewModel.repository3;
        ChannelQuery input = this.input;
        // A blank search text matches every channel
        String text;
        // isBlank already covers empty text. For example, "   " becomes "%%", while " news " is
        // passed on unchanged, spaces included.
        if (StringsKt.isBlank(input.text) || input.text.length() == 0) {
            text = "%%";
        } else {
            text = input.text;
        }
        String column = input.column;
        PagingSource<Integer, ChannelItem> source;
        // Intrinsics.areEqual is null-safe, so a null column falls through to the general search.
        // Example: column "ch.groupTitle" with group G calls searchByGroup(text, G); any other
        // column name calls search.
        if (Intrinsics.areEqual(column, "ch.channelName")) {
            source = channelRepository.dao.searchByName(text, input.group);
        } else {
            boolean byGroup = Intrinsics.areEqual(column, "ch.groupTitle");
            ChannelDao dao = channelRepository.dao;
            source = byGroup ? dao.searchByGroup(text, input.group) : dao.search(text, input.group);
        }
        return source;
    }

    public HomeSearchQuery(ChannelQuery input, HomeViewModel.SearchFunction owner) {
        // Arity 0 for the Kotlin lambda base, matching Function0.
        super(0);
        this.input = input;
        this.owner = owner;
    }
}
