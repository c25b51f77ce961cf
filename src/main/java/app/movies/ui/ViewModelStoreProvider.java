package app.movies.ui;

import g.r.s0;
import g.r.t0;

import n.q.c.k_2;
import n.q.c.l_2;

public final class ViewModelStoreProvider extends l_2 implements n.q.b.a {

  public final n.q.b.a provider;

  public ViewModelStoreProvider(final n.q.b.a provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public Object b() {
    // Asks the wrapped provider for its owner on every call. The owner must implement t0.
    final s0 q = ((t0) this.provider.b()).q();
    k_2.b(q, "ownerProducer().viewModelStore");
    return q;
  }
}
