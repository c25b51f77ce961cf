/*
 * Sets up app-wide state when the process starts and frees memory when the system runs low.
 * Startup points the GDPR consent singleton at the application context and a private preferences
 * file, then publishes an AdMob consent setup. onLowMemory empties Glide's in-memory cache.
 */
package com.zalratec.iptv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.iptv.core.BaseApplication;
import com.bumptech.glide.Glide;
import com.michaelflisar.gdprdialog.GDPR;
import e.i.a.g_2;
import e.i.a.l_2;

import java.util.Objects;

public final class App extends BaseApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		GDPR consentManager = GDPR.getInstance();
		Objects.requireNonNull(consentManager);
		consentManager.mContext = getApplicationContext();
		SharedPreferences sharedPreferences =
				getSharedPreferences(getString(R.string.gdpr_preference_file), Context.MODE_PRIVATE);
		consentManager.mPreferences = sharedPreferences;
		l_2 gdprConfig = new l_2(this, "AdMob",
											   "https://policies.google.com/privacy", R.string.gdpr_type_ads,
											   true);
		gdprConfig.j    = true;
		gdprConfig.m = "https://support.google.com/admob/answer/9012903";
		// The setup is kept in a static field, so it is shared across the whole process and
		// replaced each time onCreate runs.
		g_2.a = gdprConfig;
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.d("App", "onLowMemory: ");
		// release the in-memory caches and pools
		Glide imageCache = Glide.get(this);
		Objects.requireNonNull(imageCache);
		imageCache.clearMemory();
	}
}
