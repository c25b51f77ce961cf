/*
 * Zero-argument function that returns the ViewModelStore of whatever owner the wrapped function
 * produces; MovieListFragment hands it, wrapping a FragmentProvider, to createViewModelLazy.
 */
package app.movies.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

  public final kotlin.jvm.functions.Function0 provider;

  public ViewModelStoreProvider(final kotlin.jvm.functions.Function0 provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public Object invoke() {
    // Asks the wrapped provider for its owner on every call. The owner must implement
    // ViewModelStoreOwner.
    final ViewModelStore store = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
    // Throws a NullPointerException naming the expression if the owner returns a null store.
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }
}
