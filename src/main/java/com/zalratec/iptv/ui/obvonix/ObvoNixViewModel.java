package com.zalratec.iptv.ui.obvonix;

import app.channel.ChannelRepository;
import app.ui.list.ChannelListBase;

import n.q.c.k_2;

public final class ObvoNixViewModel extends ChannelListBase
{
    public final ChannelRepository repository;
    
    public ObvoNixViewModel(final ChannelRepository repository) {
        // Unlike the channel view models, the superclass is built without the repository, so this
        // field is its only reference.
        super();
        k_2.e(repository, "repository");
        this.repository = repository;
    }
}
