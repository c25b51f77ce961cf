/*
 * Builds the player's view model for Hilt's assisted view model support. create receives a
 * SavedStateHandle and returns a PlayerViewModel built on whatever repository the provider yields
 * at that moment.
 */
package app.player;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.zalratec.iptv.ui.player.PlayerViewModel;

import javax.inject.Provider;

/**
 * Hilt factory for PlayerViewModel. The saved-state handle is not used; the repository is taken
 * from the provider at each creation.
 */
public final class PlayerViewModelFactory implements ViewModelAssistedFactory<PlayerViewModel> {
    public final Provider<PlayerRepository> repositoryProvider;

    public PlayerViewModelFactory(Provider<PlayerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public PlayerViewModel create(@NonNull SavedStateHandle handle) {
        // Whether get returns a new repository or a shared one depends on how the binding is
        // scoped.
        return new PlayerViewModel(repositoryProvider.get());
    }
}
