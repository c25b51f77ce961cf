/*
 * Sits between Hilt's activity-level entry points and the concrete activity component. Abstract
 * methods name what the subclass must supply (the inject methods, the fragment builder and the
 * view model factory set), and the overrides forward interface calls to them. Hilt asks for
 * fragmentComponentBuilder and getActivityViewModelFactory, while MainActivity, ObvoNixActivity,
 * ValleVoActivity and AddAccountActivity come in through inject overloads from their injector
 * interfaces. PlayerActivity, AccountsActivity and AccountDetails have abstract inject methods but
 * no forwarding overload here. No state is held, and every call goes straight to the subclass.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import com.zalratec.iptv.ui.main.MainActivity;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;
import com.zalratec.iptv.ui.player.PlayerActivity;
import com.zalratec.iptv.xtream.ui.account.AccountsActivity;
import com.zalratec.iptv.xtream.ui.accountdetials.AccountDetails;
import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;
import com.zalratec.iptv.xtream.ui.vallevo.ValleVoActivity;

import app.addaccount.ui.AddAccountInjector;
import app.main.MainActivityInjector;
import app.obvonix.ActivityInjector;
import app.vallevo.ui.ValleVoInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * The activity component's base. Hilt reaches it through FragmentComponentManager (fragment
 * builder) and DefaultViewModelFactories (default view model factory); the activity bases reach it
 * through the injector interfaces, each bridged to AppComponent's injectXxx method.
 */
public abstract class ActivityBase implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        MainActivityInjector, ActivityInjector, ValleVoInjector, AddAccountInjector {

    public abstract void injectPlayerActivity(PlayerActivity playerActivity);

    public abstract FragmentComponentBuilder fragmentBuilder();

    public abstract void injectAccounts(AccountsActivity accountsActivity);

    public abstract void injectAccountDetails(AccountDetails accountDetailsActivity);

    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract void injectValleVo(ValleVoActivity valleVoActivity);

    public abstract void injectAddAccount(AddAccountActivity addAccountActivity);

    public abstract void injectObvoNix(ObvoNixActivity obvoNixActivity);

    /**
     * The subclass returns its set as is; getActivityViewModelFactory wraps it before Hilt sees
     * it.
     */
    public abstract Set<ViewModelProvider.Factory> getViewModelFactories();

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Only renames the call: the entry-point interface fixes the name
        // fragmentComponentBuilder, while the subclass implements fragmentBuilder.
        return fragmentBuilder();
    }

    @Override
    public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // The unmodifiable view stops Hilt's side from adding or removing factories, and later
        // changes to the underlying set still show through since no copy is made.
        return Collections.<ViewModelProvider.Factory>unmodifiableSet(getViewModelFactories());
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(ObvoNixActivity obvoNixActivity) {
        injectObvoNix(obvoNixActivity);
    }

    @Override
    public void inject(ValleVoActivity activity) {
        injectValleVo(activity);
    }

    @Override
    public void inject(AddAccountActivity activity) {
        injectAddAccount(activity);
    }
}
