/*
 * Makes AccountsDetailsViewModel instances for Hilt. The XtreamRepository provider is fixed at
 * construction, and create, the one method the ViewModelAssistedFactory contract requires, builds
 * a view model around a repository drawn from it.
 */
package app.accountdetails;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.xtream.repository.XtreamRepository;

import com.zalratec.iptv.xtream.ui.accountdetials.AccountsDetailsViewModel;

import javax.inject.Provider;

/**
 * Hilt factory for AccountsDetailsViewModel. The saved-state handle is not used; the repository is
 * taken from the provider at each creation.
 */
public final class AccountsDetailsViewModelFactory implements ViewModelAssistedFactory<AccountsDetailsViewModel> {
    public final Provider<XtreamRepository> repositoryProvider;

    public AccountsDetailsViewModelFactory(Provider<XtreamRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public AccountsDetailsViewModel create(@NonNull SavedStateHandle handle) {
        // ViewModelProvider reaches create only when its store has no instance for the key yet, so
        // an existing view model is reused without coming here.
        return new AccountsDetailsViewModel(repositoryProvider.get());
    }
}
