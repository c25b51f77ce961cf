package app.addaccount.ui;

import app.xtream.repository.XtreamRepository;

import com.zalratec.iptv.xtream.ui.addaccount.AddAccountViewModel;

import g.r.l0;
import g.r.p0;

public final class AddAccountViewModelFactory implements g.p.a.b {
  public final m.a.a<XtreamRepository> repositoryProvider;

  public AddAccountViewModelFactory(final m.a.a<XtreamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public p0 a(final l0 l0) {
    // The repository is taken from the provider each time a view model is created, not when the
    // factory is built.
    return new AddAccountViewModel(this.repositoryProvider.get());
  }
}
