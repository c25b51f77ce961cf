/*
 * Hilt injection for the favorites channel list. On attach it wraps the host context in a Hilt
 * fragment context and injects the fragment through a component built once on first use. The
 * wrapped context is what getContext returns and what the layout inflater is built on. The
 * view-model factory comes from Coroutines.getFragmentFactory, with the inherited default used
 * when that returns null.
 */
package app.ui.favorite;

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

public abstract class BaseFavoriteFragment extends ChannelListFragment implements GeneratedComponentManager {
    /**
     * Stays null until injection, so it marks whether injection has happened; getContext returns
     * it and so returns null before attach.
     */
    public ContextWrapper hiltContext;
    /**
     * Volatile so that a manager published inside the lock is seen by the unlocked first check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        // Passes only when no wrapper exists yet or the existing wrapper resolves to the same
        // activity; re-attaching to another activity fails the check.
        Coroutines.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    /**
     * Repeat calls do nothing once hiltContext is set. super.getContext avoids this class's
     * getContext, which would still return null. The cast requires the instance to be a
     * FavoriteFragment.
     */
    public final void injectIfNeeded() {
        if (hiltContext == null) {
            hiltContext = new FragmentContextWrapper(super.getContext(), this);
            ((FavoriteFragmentInjector) generatedComponent()).inject((FavoriteFragment) this);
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
        // The returned inflater's context also carries this fragment, so inflated views can reach
        // it.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Checked again under componentLock so that two threads racing here still create a single
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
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
