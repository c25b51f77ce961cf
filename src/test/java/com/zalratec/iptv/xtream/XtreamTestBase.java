/*
 * Shared setup and helpers for the Robolectric Xtream tests. Before each test an
 * XtreamStandInServer is started from the catalogue JSON, and after each test it is stopped.
 * Between those two steps, the helpers fill and submit AddAccountActivity's login form, and they
 * run single-value queries against the app's xtreamdb file. They also wait for RecyclerView lists
 * and lay them out, and they read TextView, snackbar and toast text. The waiting helpers block on
 * Await.until with a described condition, so they return only once the screen or list has reached
 * the awaited state.
 */
package com.zalratec.iptv.xtream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.iptv.Await;
import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import xtream.server.XtreamStandInServer;

/** The stand-in server on loopback with the test catalogue, and the steps the Xtream tests share. */
abstract class XtreamTestBase {

    XtreamStandInServer server;

    @Before
    public void startServer() throws Exception {
        // The relative path resolves against the working directory, so the tests must run from the
        // module root, where src/test/resources lies.
        server = XtreamStandInServer.start(new File("src/test/resources/xtream/catalogue.json"), null, 0);
    }

    @After
    public void stopServer() {
        // JUnit runs this after every test, failing ones included, so one test's server is stopped
        // before the next @Before starts another.
        server.stop();
    }

    /** Fills the add-account form and presses login; returns the screen once it has answered. */
    AddAccountActivity addAccount(String url, String user, String pass) {
        // setup() takes the activity through create, start and resume, so its input views exist
        // before the fields are filled.
        AddAccountActivity screen = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.serverUrlInput)).setText(url);
        ((EditText) screen.findViewById(R.id.usernameInput)).setText(user);
        ((EditText) screen.findViewById(R.id.passwordInput)).setText(pass);
        screen.findViewById(R.id.loginButton).performClick();
        // Either outcome ends the wait: the activity finishing, or the login button being visible
        // again.
        Await.until("login answer", () -> screen.isFinishing()
                || screen.findViewById(R.id.loginButton).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Returns 0 for any query while no database file exists yet.
     */
    static long count(String sql) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("xtreamdb");
        if (!file.exists()) {
            return 0;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            // longForQuery reads the first column of the first row, for example of "SELECT
            // COUNT(*) FROM …", so the SQL must yield one numeric value.
            return DatabaseUtils.longForQuery(db, sql, null);
        }
    }

    static RecyclerView recycler(View root, int id, int items) {
        RecyclerView list = root.findViewById(id);
        // The count must match exactly, so a list that holds more rows than asked never ends the
        // wait.
        Await.until(items + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == items);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create child rows for the
        // items that fit; items beyond that height are not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown on the screen, or null. */
    static String snackbar(Activity screen) {
        // A null lookup means no Material snackbar is attached to the window at the moment.
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static String lastToast() {
        // Running the main looper's queued tasks first lets a toast posted by pending work be
        // recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
