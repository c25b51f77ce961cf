package app.addaccount.ui;

import android.os.Bundle;

import app.util.Coroutines;

import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;

import g.c.c.j_2;
import g.r.r0;

public abstract class BaseAddAccountActivity extends j_2 implements k.a.b.b {
  public final Object componentLock;
  public volatile k.a.a.c.c.a componentManager;

  public BaseAddAccountActivity() {
    this.componentLock = new Object();
  }

  @Override
  public final Object g() {
    // Double-checked creation: the volatile field lets later reads skip the lock, and the lock
    // keeps a single instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new k.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.g();

  }

  @Override
  public r0.b m() {
    final r0.b factory = Coroutines.getActivityFactory(this);
    return (factory != null) ? factory : super.m();
  }

  @Override
  public void onCreate(final Bundle bundle) {
    ((AddAccountInjector)g()).inject((AddAccountActivity)this);
    super.onCreate(bundle);
  }
}
