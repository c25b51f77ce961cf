/*
 * Checks the start path under Robolectric. The splash screen starts MainActivity and finishes
 * itself, and the application exposes the generated AppComponent. MainActivity, started with the
 * splash's own intent, shows a two-page pager titled Home and Favorites.
 */
package com.zalratec.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.zalratec.iptv.ui.SplashActivity;
import com.zalratec.iptv.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainWithHomeAndFavorites() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        App app = (App) RuntimeEnvironment.getApplication();
        // Other tests cast this component to AppComponent to reach their DAOs, so this check
        // guards their setup too.
        assertTrue(app.generatedComponent() instanceof AppComponent);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling the main looper lets posted work finish before the pager adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) main.findCachedViewById(R.id.main_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Home", pager.getAdapter().getPageTitle(0));
        assertEquals("Favorites", pager.getAdapter().getPageTitle(1));
    }
}
