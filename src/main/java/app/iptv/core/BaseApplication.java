/*
 * Creates the AppComponent lazily and only once, under a lock, and uses it to inject App at the
 * start of onCreate.
 */
package app.iptv.core;

import android.app.Application;

import com.zalratec.iptv.App;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application base in Hilt's Hilt_App role: it owns the one AppComponent, which Hilt's
 * component managers reach through generatedComponent(), and injects the application.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile AppComponent component;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // second null test stops two threads that both saw null from building two components.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new AppComponent(new k.a.a.c.d.a(this), null);
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate() {
        ((AppComponent) generatedComponent()).inject((App) this);
        // Application.onCreate runs only after injection, so the injected fields are already set
        // by then.
        super.onCreate();
    }
}
