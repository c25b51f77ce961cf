/*
 * Supplies XtreamFragmentViewModel instances to Hilt through the ViewModelAssistedFactory
 * contract, holding only the XtreamRepository provider that each create call draws from.
 */
package app.base.ui;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.xtream.repository.XtreamRepository;

import com.zalratec.iptv.xtream.ui.base.XtreamFragmentViewModel;

import javax.inject.Provider;

/**
 * Hilt factory for XtreamFragmentViewModel. The saved-state handle is not used; the repository is
 * taken from the provider at each creation.
 */
public final class XtreamFragmentViewModelFactory implements ViewModelAssistedFactory<XtreamFragmentViewModel> {
    public final Provider<XtreamRepository> repositoryProvider;

    public XtreamFragmentViewModelFactory(Provider<XtreamRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public XtreamFragmentViewModel create(@NonNull SavedStateHandle handle) {
        // Returns a new instance on every call, but ViewModelProvider calls this only when its
        // store lacks the view model, so one call serves the owner's lifetime.
        return new XtreamFragmentViewModel(repositoryProvider.get());
    }
}
