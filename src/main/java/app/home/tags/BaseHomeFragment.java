/*
 * Hilt injection for the home channel list: on attach it wraps the host context in a Hilt fragment
 * context and injects the fragment through a lazily built component. The wrapped context is then
 * returned from getContext and given to the layout inflater. The view-model factory is the one
 * from Coroutines.getFragmentFactory when that returns non-null.
 */
package app.home.tags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ui.channel.base.ChannelListFragment;
import app.util.Coroutines;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHomeFragment extends ChannelListFragment implements GeneratedComponentManager {
    /**
     * Null until the first injection; it acts as the already-injected flag and is what getContext
     * returns, so getContext yields null before attach.
     */
    public ContextWrapper hiltContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        // The condition holds on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is this same activity; a different activity on a later attach fails
        // it.
        Coroutines.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    /**
     * The null check makes repeat calls from either onAttach overload no-ops. super.getContext is
     * needed because this class's getContext still returns null here. The cast requires the
     * instance to be a HomeFragment.
     */
    public final void injectIfNeeded() {
        if (hiltContext == null) {
            hiltContext = new FragmentContextWrapper(super.getContext(), this);
            ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
        }
    }

    @Override
    public Context getContext() {
        return hiltContext;
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context that also carries this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so only one manager is ever built per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);

            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = Coroutines.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
