package app.main;

import app.channel.repository.ChannelRepository;

import com.zalratec.iptv.ui.main.MainViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class MainViewModelFactory implements g.p.a.b {

    public final m.a.a<ChannelRepository> repositoryProvider;

    public MainViewModelFactory(m.a.a<ChannelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel a(SavedStateHandle handle) {

        // The repository is fetched from the provider on each creation; the handle is ignored.
        ChannelRepository rep = repositoryProvider.get();
        MainViewModel model = new MainViewModel(rep);

        return model;
    }

}
