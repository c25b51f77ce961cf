package com.zalratec.iptv.ui.main.homefragment;

import androidx.lifecycle.LiveData;

import app.channel.ChannelRepository;
import app.channel.model.Channel;
import app.ui.channel.base.ChannelBaseFragment;
import app.home.tags.HomeSearchQuery;
import app.ui.list.ChannelQuery;

import g.a.d1;
import g.a.x0;
import g.a.y0;
import g.a.z0;
import g.j.b.f;

import n.q.c.k_2;

public final class HomeViewModel extends ChannelBaseFragment
{
    /**
     * This is the same object handed to the superclass constructor.
     */
    public final ChannelRepository repository3;
    
    public HomeViewModel(final ChannelRepository repository3) {
        super(repository3);
        k_2.e(repository3, "repository");
        this.repository3 = repository3;
    }
    
    public LiveData<z0<Channel>> homeItems() {
        // Rebuilds the paged home items whenever the query changes
        final LiveData data = f.W(this.query, new g.d.a.c.a() {
            @Override
            public Object a(final Object o) {
                // Every query value must be a ChannelQuery; any other value throws
                // ClassCastException here.
                final ChannelQuery channelQuery = (ChannelQuery) o;
                // Here `this` is the anonymous mapping function, not the view model, so
                // HomeSearchQuery receives the function object. The paging arguments are identical
                // to those in FavoriteViewModel.favorites.
                return d1.b(new x0<>(new y0(5, 0, false, 0, 0, 0, 58), null, null, new HomeSearchQuery(channelQuery, this), 6));
            }
        });
        k_2.b(data, "Transformations.switchMap(this) { transform(it) }");
        return data;
    }
}
