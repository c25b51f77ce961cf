/*
 * Exposes channel status and the category list as LiveData for the main screen, both taken once
 * from the repository's dao in the constructor after the repository passes a null check.
 */
package com.zalratec.iptv.ui.main;

import androidx.lifecycle.LiveData;

import app.channel.repository.ChannelRepository;
import app.channel.ChannelStatus;
import app.data.entity.ChannelEntry;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {
    public final ChannelRepository repository;
    public final LiveData<ChannelStatus> status;

    /**
     * Not final, unlike status, so it can be replaced after construction.
     */
    public LiveData<List<ChannelEntry>> categories;

    public MainViewModel(final ChannelRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        status = repository.dao.getStatus();
        categories = repository.dao.getCategories();
    }
}
