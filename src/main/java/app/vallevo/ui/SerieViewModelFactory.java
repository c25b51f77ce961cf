/*
 * Builds a SerieViewModel for Hilt's assisted view-model creation. It asks the provider for a
 * repository on each create call, and the view model gets only that repository. The
 * SavedStateHandle passed in is ignored.
 */
package app.vallevo.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.xtream.repository.XtreamRepository;

import com.zalratec.iptv.xtream.ui.vallevo.SerieViewModel;

import javax.inject.Provider;

public final class SerieViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<XtreamRepository> repositoryProvider;

    public SerieViewModelFactory(Provider<XtreamRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new SerieViewModel(repositoryProvider.get());
    }
}
