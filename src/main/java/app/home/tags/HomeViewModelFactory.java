/*
 * Assisted factory that builds a HomeViewModel from a ChannelRepository obtained through the
 * injected provider.
 */
package app.home.tags;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.channel.repository.ChannelRepository;

import com.zalratec.iptv.ui.main.homefragment.HomeViewModel;

import javax.inject.Provider;

public final class HomeViewModelFactory implements ViewModelAssistedFactory<HomeViewModel> {
    public final Provider<ChannelRepository> repositoryProvider;

    public HomeViewModelFactory(Provider<ChannelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public HomeViewModel create(@NonNull SavedStateHandle handle) {
        return new HomeViewModel(this.repositoryProvider.get());
    }
}
