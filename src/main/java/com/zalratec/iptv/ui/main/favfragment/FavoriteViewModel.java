package com.zalratec.iptv.ui.main.favfragment;

import androidx.lifecycle.LiveData;

import app.channel.ChannelRepository;
import app.channel.model.Channel;
import app.ui.channel.base.ChannelBaseFragment;
import app.ui.favorite.FavoriteSearchQuery;
import app.ui.list.ChannelQuery;

import g.a.d1;
import g.a.x0;
import g.a.y0;
import g.a.z0;
import g.j.b.f;

import n.q.c.k_2;

public final class FavoriteViewModel extends ChannelBaseFragment
{
    /**
     * This is the same object handed to the superclass constructor.
     */
    public final ChannelRepository repository2;
    
    public LiveData<z0<Channel>> favorites() {
        // Rebuilds the paged favorites whenever the query changes
        final LiveData data = f.W(this.query, new g.d.a.c.a() {
            @Override
            public Object a(final Object o) {
                // Every query value must be a ChannelQuery; any other value throws
                // ClassCastException here.
                final ChannelQuery channelQuery = (ChannelQuery) o;
                // Here `this` is the anonymous mapping function, not the view model, so
                // FavoriteSearchQuery receives the function object. The paging arguments are
                // identical to those in HomeViewModel.homeItems.
                return d1.b(new x0<>(new y0(5, 0, false, 0, 0, 0, 58), null, null, new FavoriteSearchQuery(channelQuery, this), 6));
            }
        });
        k_2.b(data, "Transformations.switchMap(this) { transform(it) }");
        return data;
    }
    
    public FavoriteViewModel(final ChannelRepository repository2) {
        super(repository2);
        k_2.e(repository2, "repository");
        this.repository2 = repository2;
    }
}
