/*
 * Applies the drawer's theme switch. A checked switch stores true under "app_pref_theme" and turns
 * night mode on for the whole app; an unchecked one stores false and turns it off.
 */
package app.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.zalratec.iptv.ui.main.MainActivity;

public final class ThemeSwitchListener implements com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener {

    public final MainActivity activity;

    public final com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener drawer;

    public ThemeSwitchListener(
        Toolbar toolbar,
        Bundle savedInstanceState,
        MainActivity activity,
        com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener drawer
    ) {
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public void onCheckedChanged(com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<?> drawerItem, CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("app_pref_theme", isChecked);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value is visible before setDefaultNightMode recreates any activity.
        editor.apply();
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(isChecked
                ? androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
                : androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
    }
}
