package app.addaccount.ui;

import app.xtream.repository.XtreamRepository;

import com.zalratec.iptv.xtream.ui.addaccount.AddAccountViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class AddAccountViewModelFactory implements g.p.a.b {
  public final m.a.a<XtreamRepository> repositoryProvider;

  public AddAccountViewModelFactory(final m.a.a<XtreamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel a(final SavedStateHandle l0) {
    // The repository is taken from the provider each time a view model is created, not when the
    // factory is built.
    return new AddAccountViewModel(this.repositoryProvider.get());
  }
}
