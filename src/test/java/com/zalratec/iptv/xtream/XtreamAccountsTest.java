/*
 * Covers Xtream accounts against the server that XtreamTestBase provides: adding one through
 * AddAccountActivity, listing them, and loading an account's movies in AccountDetails, each
 * checked on screen and in the database through count(). openDetails is static and leaves the
 * opened activity in the static details field, so XtreamSeriesTest loads alice's catalogue the
 * same way before opening a series. Stopping the server partway through a test shows which results
 * come from the database alone.
 */
package com.zalratec.iptv.xtream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.iptv.Await;
import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.player.PlayerActivity;
import com.zalratec.iptv.xtream.ui.account.AccountsActivity;
import com.zalratec.iptv.xtream.ui.accountdetials.AccountDetails;
import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XtreamAccountsTest extends XtreamTestBase {

    @Test
    public void addAccountStoresItAndCloses() {
        AddAccountActivity screen = addAccount(server.baseUrl(), "alice", "alice-pass");
        // A good login finishes the screen at once, and the stored row is Active with its
        // catalogue not yet loaded.
        assertTrue(screen.isFinishing());
        assertEquals("Account Added successfully", lastToast());
        assertEquals(1, count("SELECT COUNT(*) FROM xtreamaccount WHERE username='alice' AND status='Active' AND isDataLoaded=0"));
    }

    @Test
    public void badLoginOrServerDownShowsErrorAndButtonAgain() {
        // A wrong password keeps the screen open, shows the server's 401 as a snackbar and hides
        // the progress bar again.
        AddAccountActivity wrong = addAccount(server.baseUrl(), "alice", "nope");
        assertFalse(wrong.isFinishing());
        Await.until("login refused", () -> "HTTP 401 Unauthorized".equals(snackbar(wrong)));
        assertEquals(View.GONE, wrong.findViewById(R.id.loginProgressBar).getVisibility());
        String url = server.baseUrl();
        // The base URL is kept before the stop, so the second attempt targets a server that no
        // longer answers.
        server.stop();
        AddAccountActivity down = addAccount(url, "alice", "alice-pass");
        assertFalse(down.isFinishing());
        Await.until("connection error", () -> snackbar(down) != null);
        // Neither failed attempt stores an account.
        assertEquals(0, count("SELECT COUNT(*) FROM xtreamaccount"));
    }

    @Test
    public void accountsListedAndTapOpensDetails() {
        addAccount(server.baseUrl(), "alice", "alice-pass");
        addAccount(server.baseUrl(), "bob", "bob-pass");
        AccountsActivity screen = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        RecyclerView list = recycler(screen.getWindow().getDecorView(), R.id.accounts_recycler, 2);
        // Accounts are listed in the order they were added.
        assertEquals("alice", text(list.getChildAt(0), R.id.account_user));
        assertEquals("bob", text(list.getChildAt(1), R.id.account_user));
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccountDetails.class.getName(), opened.getComponent().getClassName());
        // The started intent carries bob's row id under accountId, the key openDetails passes as
        // well.
        assertEquals(count("SELECT id FROM xtreamaccount WHERE username='bob'"), opened.getIntExtra("accountId", -1));
        screen.findViewById(R.id.btn_add_account).performClick();
        assertEquals(AddAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the details of alice's account; returns its movie list once it shows n rows and the load is over. */
    static RecyclerView openDetails(int movies) {
        // count() is narrowed to int because the extra is read back as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetails.class)
                .putExtra("accountId", (int) count("SELECT id FROM xtreamaccount WHERE username='alice'"));
        details = Robolectric.buildActivity(AccountDetails.class, intent).setup().get();
        // The movie fragment is added after setup, so it is polled for before its list is
        // searched; the progress view being gone marks the end of the load.
        Await.until("movie list", () -> details.getSupportFragmentManager().findFragmentById(R.id.movies_container) != null);
        RecyclerView list = recycler(details.findViewById(R.id.movies_container), R.id.base_recycler_view, movies);
        Await.until("load over", () -> details.findViewById(R.id.account_details_progress).getVisibility() == View.GONE);
        assertEquals("alice", text(details.getWindow().getDecorView(), R.id.account_details_user));
        return list;
    }

    static AccountDetails details;

    @Test
    public void detailsLoadMoviesOnceAndMovieTapPlaysIt() {
        addAccount(server.baseUrl(), "alice", "alice-pass");
        RecyclerView movies = openDetails(3);
        assertEquals("Night Train", text(movies.getChildAt(0), R.id.movieTitle));
        assertEquals("Blue River", text(movies.getChildAt(1), R.id.movieTitle));
        // Loading the details sets isDataLoaded to 1 and also stores the account's two series.
        assertEquals(1, count("SELECT isDataLoaded FROM xtreamaccount WHERE username='alice'"));
        assertEquals(2, count("SELECT COUNT(*) FROM xtreamserie"));

        movies.getChildAt(1).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The second row plays from a URL made of the server base, the account's credentials and
        // 102.mkv.
        assertEquals(server.baseUrl() + "movie/alice/alice-pass/102.mkv", play.getStringExtra(PlayerActivity.EXTRA_URL));

        server.stop();
        // With the server stopped the details reopen with the same three movies and no error, so a
        // loaded account is not fetched again and no rows are duplicated.
        openDetails(3);
        assertNull(snackbar(details));
        assertEquals(3, count("SELECT COUNT(*) FROM xtreammovie"));
    }

    @Test
    public void detailsWithServerDownShowErrorAndStayUnloaded() {
        addAccount(server.baseUrl(), "alice", "alice-pass");
        server.stop();
        // With the server down the list stays empty, shows "No Movies", and isDataLoaded stays 0.
        openDetails(0);
        Await.until("load error", () -> snackbar(details) != null);
        assertEquals("No Movies", text(details.findViewById(R.id.movies_container), R.id.empty_content_txt));
        assertEquals(0, count("SELECT isDataLoaded FROM xtreamaccount"));
    }
}
