/*
 * Supplies a ViewModelStore by calling the owner producer on each invoke and reading that owner's
 * store, so the owner is looked up only when the store is needed.
 */
package app.ui.favorite;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<? extends ViewModelStoreOwner> ownerProducer;
    public ViewModelStoreProvider(Function0<? extends ViewModelStoreOwner> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    @NonNull
    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = ownerProducer.invoke().getViewModelStore();
        return store;
    }
}
