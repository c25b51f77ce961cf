/*
 * Declares the injection entry point that fills a ValleVoActivity's dependencies.
 */
package app.vallevo.ui;

import com.zalratec.iptv.xtream.ui.vallevo.ValleVoActivity;

public interface ValleVoInjector {

    void inject(ValleVoActivity activity);
}
