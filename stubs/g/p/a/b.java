// Stands in for androidx.hilt.lifecycle.ViewModelAssistedFactory under its obfuscated name: a(handle) is create(handle).
package g.p.a;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface b<T extends ViewModel> extends ViewModelAssistedFactory<T> {

    /** ViewModelAssistedFactory.create under its obfuscated name. */
    T a(SavedStateHandle handle);

    @NonNull
    @Override
    default T create(@NonNull SavedStateHandle handle) {
        return a(handle);
    }
}
