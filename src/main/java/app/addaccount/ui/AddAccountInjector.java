package app.addaccount.ui;

import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;

/**
 * Cast from generatedComponent() and called in BaseAddAccountActivity.onCreate before the
 * superclass onCreate.
 */
public interface AddAccountInjector {
  public abstract void inject(AddAccountActivity activity);
}
