package app.main;

import android.os.Bundle;

import app.di.Coroutines;
import app.ui.list.BaseActivity;

import com.zalratec.iptv.ui.main.MainActivity;

import g.r.r0;

public abstract class InjectableActivity extends BaseActivity implements k.a.b.b {
    public final Object componentLock = new Object();
    /**
     * volatile so that the double-checked creation in g() publishes a fully built instance.
     */
    public volatile k.a.a.c.c.a componentCache;

    @Override
    public final Object g() {
        // Double-checked lazy creation of the component manager
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new k.a.a.c.c.a(this);
                }
            }
        }
        return componentCache.g();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) g())
            .inject((MainActivity) this);
        // Injection runs before super.onCreate so injected fields are set before the base class
        // and restored fragments use them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public r0.b m() {
        r0.b factory = Coroutines.getActivityFactory(this);
        // Falls back to the base factory when Coroutines supplies none.
        return factory != null ? factory : super.m();
    }
}
