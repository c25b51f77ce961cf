/*
 * Keeps a ChannelRepository on a ChannelListBase subclass; the repository is null-checked and
 * stored here but not passed to the parent's no-argument constructor.
 */
package com.zalratec.iptv.ui.obvonix;

import app.channel.repository.ChannelRepository;
import app.ui.list.ChannelListBase;

import kotlin.jvm.internal.Intrinsics;

public final class ObvoNixViewModel extends ChannelListBase
{
    public final ChannelRepository repository;
    
    public ObvoNixViewModel(final ChannelRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
