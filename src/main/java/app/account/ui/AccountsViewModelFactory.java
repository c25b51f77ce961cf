/*
 * Makes AccountsViewModel instances under Hilt's ViewModelAssistedFactory contract. The component
 * supplies a Provider of XtreamRepository at construction, and each create call turns one
 * repository from it into a new view model.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.xtream.repository.XtreamRepository;

import com.zalratec.iptv.xtream.ui.account.AccountsViewModel;

import javax.inject.Provider;

/**
 * Hilt factory for AccountsViewModel. The saved-state handle is not used; the repository is taken
 * from the provider at each creation.
 */
public final class AccountsViewModelFactory implements ViewModelAssistedFactory<AccountsViewModel> {
    public final Provider<XtreamRepository> repositoryProvider;

    public AccountsViewModelFactory(Provider<XtreamRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public AccountsViewModel create(@NonNull SavedStateHandle handle) {
        // Whether successive view models share one repository depends on how XtreamRepository is
        // bound, not on this class.
        return new AccountsViewModel(repositoryProvider.get());
    }
}
