/*
 * Lets Hilt's assisted view model creation build EpisodesViewModel through its repository
 * constructor. Whether two view models get the same repository depends on how the provider's
 * binding is scoped, not on this class.
 */
package ui.episodes;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.xtream.repository.XtreamRepository;

import com.zalratec.iptv.xtream.ui.episodes.EpisodesViewModel;

import javax.inject.Provider;

/**
 * Hilt factory for EpisodesViewModel. The saved-state handle is not used; the repository is taken
 * from the provider at each creation.
 */
public final class EpisodesViewModelFactory implements ViewModelAssistedFactory<EpisodesViewModel> {
    public final Provider<XtreamRepository> repositoryProvider;

    public EpisodesViewModelFactory(Provider<XtreamRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public EpisodesViewModel create(@NonNull SavedStateHandle handle) {
        // The handle is dropped; EpisodesViewModel keeps no saved state.
        return new EpisodesViewModel(repositoryProvider.get());
    }
}
