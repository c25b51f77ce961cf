// Stands in for androidx.hilt.lifecycle.HiltViewModelFactory under AppComponent's name; also typed as r0.b (ViewModelProvider.Factory).
package g.p.a;

import android.os.Bundle;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class a extends HiltViewModelFactory implements g.r.r0.b {
    public a(SavedStateRegistryOwner owner, Bundle defaultArgs, g.r.m0 delegateFactory,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        super(owner, defaultArgs, delegateFactory, viewModelFactories);
    }
}
