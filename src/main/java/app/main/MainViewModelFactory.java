/*
 * Builds MainViewModel for Hilt's assisted ViewModel creation, taking its repository from a
 * provider.
 */
package app.main;

import app.channel.repository.ChannelRepository;

import com.zalratec.iptv.ui.main.MainViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class MainViewModelFactory implements ViewModelAssistedFactory<MainViewModel> {

    public final Provider<ChannelRepository> repositoryProvider;

    public MainViewModelFactory(Provider<ChannelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MainViewModel create(SavedStateHandle handle) {

        // The saved-state handle is not used; the repository is requested from the provider on
        // each create call.
        return new MainViewModel(repositoryProvider.get());
    }

}
