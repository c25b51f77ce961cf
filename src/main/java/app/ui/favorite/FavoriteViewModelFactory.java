/*
 * Assisted factory that creates a FavoriteViewModel from a ChannelRepository supplied by the
 * injected provider.
 */
package app.ui.favorite;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.channel.repository.ChannelRepository;

import com.zalratec.iptv.ui.main.favfragment.FavoriteViewModel;

import javax.inject.Provider;

public final class FavoriteViewModelFactory implements ViewModelAssistedFactory<FavoriteViewModel> {
    public final Provider<ChannelRepository> repositoryProvider;

    public FavoriteViewModelFactory(Provider<ChannelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public FavoriteViewModel create(@NonNull SavedStateHandle handle) {
        return new FavoriteViewModel(this.repositoryProvider.get());
    }
}
