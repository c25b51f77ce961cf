package app.obvonix;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalratec.iptv.ui.obvonix.ObvoNixViewModel;

import app.channel.repository.ChannelRepository;

import javax.inject.Provider;

/**
 * Builds ObvoNixViewModel and ignores the SavedStateHandle. The repository is taken from the
 * provider on each create call.
 */
public final class ObvoNixViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ChannelRepository> repositoryProvider;
    public ObvoNixViewModelFactory(Provider<ChannelRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new ObvoNixViewModel(this.repositoryProvider.get());
    }
}
