package app.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.zalratec.iptv.ui.main.MainActivity;

/**
 * Stores the theme switch state and applies the matching night mode right away.
 */
public final class ThemeSwitchListener implements e.a.a.q.a {

    public final MainActivity activity;

    public final e.a.a.d.a drawer;

    /**
     * The toolbar and saved state are accepted but not kept.
     */
    public ThemeSwitchListener(
        Toolbar toolbar,
        Bundle savedInstanceState,
        MainActivity activity,
        e.a.a.d.a drawer
    ) {
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public void a(e.a.a.r.m.a<?> drawerItem, CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
        // true means the night theme is selected.
        editor.putBoolean("app_pref_theme", isChecked);
        editor.apply();
        editor.apply();
        // 2 switches to the night mode, 1 to the day mode
        g.c.c.l_2.z(isChecked ? 2 : 1);
    }
}
