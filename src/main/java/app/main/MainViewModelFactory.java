package app.main;

import app.data.ChannelRepository;

import com.zalratec.iptv.ui.main.MainViewModel;

import g.r.l0;
import g.r.p0;

public final class MainViewModelFactory implements g.p.a.b {

    public final m.a.a<ChannelRepository> repositoryProvider;

    public MainViewModelFactory(m.a.a<ChannelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public p0 a(l0 handle) {

        // The repository is fetched from the provider on each creation; the handle is ignored.
        ChannelRepository rep = repositoryProvider.get();
        MainViewModel model = new MainViewModel(rep);

        return model;
    }

}
