/*
 * Hilt assisted factory that builds an AddAccountViewModel from an injected repository provider.
 */
package app.addaccount.ui;

import app.xtream.repository.XtreamRepository;

import com.zalratec.iptv.xtream.ui.addaccount.AddAccountViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class AddAccountViewModelFactory implements ViewModelAssistedFactory<AddAccountViewModel> {
  public final Provider<XtreamRepository> repositoryProvider;

  public AddAccountViewModelFactory(final Provider<XtreamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddAccountViewModel create(final SavedStateHandle handle) {
    // Fetches a repository from the Provider on each create call; the SavedStateHandle is not
    // passed on to the view model.
    return new AddAccountViewModel(this.repositoryProvider.get());
  }
}
