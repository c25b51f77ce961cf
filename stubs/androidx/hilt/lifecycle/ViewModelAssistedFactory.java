// Stands in for androidx.hilt.lifecycle.ViewModelAssistedFactory (hilt-lifecycle-viewmodel 1.0.0-alpha, not served): builds one view model from its SavedStateHandle.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
