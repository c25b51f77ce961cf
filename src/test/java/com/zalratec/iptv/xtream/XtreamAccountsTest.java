package com.zalratec.iptv.xtream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XtreamAccountsTest extends XtreamTestBase {

    @Test
    public void addAccountStoresItAndCloses() {
        AddAccountActivity screen = addAccount(server.baseUrl(), "alice", "alice-pass");
        assertTrue(screen.isFinishing());
        assertEquals("Account Added successfully", lastToast());
        assertEquals(1, count("SELECT COUNT(*) FROM xtreamaccount WHERE username='alice' AND status='Active' AND isDataLoaded=0"));
    }

    @Test
    public void badLoginShowsErrorAndButtonAgain() {
        AddAccountActivity wrong = addAccount(server.baseUrl(), "alice", "nope");
        assertFalse(wrong.isFinishing());
        assertNotNull(snackbar(wrong));
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.loginButton).getVisibility());
        assertEquals(View.GONE, wrong.findViewById(R.id.loginProgressBar).getVisibility());
        String url = server.baseUrl();
        server.stop();
        AddAccountActivity down = addAccount(url, "alice", "alice-pass");
        assertFalse(down.isFinishing());
        assertNotNull(snackbar(down));
        assertEquals(0, count("SELECT COUNT(*) FROM xtreamaccount"));
    }
}
