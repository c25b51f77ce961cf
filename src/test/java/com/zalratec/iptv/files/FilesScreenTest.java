/*
 * Drives the files screen end to end under Robolectric: each test gets a freshly set-up
 * ObvoNixActivity, acts through its views, dialogs and picker callback, then checks both the
 * rendered list and the database. Imports finish asynchronously, so every step waits through
 * Await.until, and awaitSnack lets each snackbar appear and then time out before the next action.
 * rows() renders the list as "title count[ current]" strings and query() flattens a SQL result the
 * same way, so one string comparison checks order, counts and the current marker at once.
 */
package com.zalratec.iptv.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.zalratec.iptv.App;
import com.zalratec.iptv.Await;
import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.download.UrlInputFragment;
import xtream.server.XtreamStandInServer;

/** Jobs 2-4 from the files screen: import, download by URL, make current, delete. */
@RunWith(RobolectricTestRunner.class)
public class FilesScreenTest {
    /**
     * Three channels in two groups, two News and one Sport, so a good import reports 3 and leaves
     * two distinct group titles.
     */
    static final String A = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News 1\nhttp://s/n1\n"
            + "#EXTINF:-1 group-title=\"News\",News 2\nhttp://s/n2\n#EXTINF:-1 group-title=\"Sport\",Sport 1\nhttp://s/s1\n";
    /**
     * Two channels, the second without a group-title attribute, so its import reports 2.
     */
    static final String B = "#EXTM3U\n#EXTINF:-1 group-title=\"Kids\",Kids 1\nhttp://s/k1\n#EXTINF:-1,Film\nhttp://s/f1\n";

    /**
     * Built as a field initializer, so JUnit's new instance per test method gives every test its
     * own created and resumed activity.
     */
    final ActivityController<ObvoNixActivity> controller = Robolectric.buildActivity(ObvoNixActivity.class).setup();
    ObvoNixActivity screen = controller.get();

    /** A live activity stays in AppCompat's delegates, which a later test's night-mode change would recreate. */
    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void importFromThePicker() throws Exception {
        screen.findViewById(R.id.btn_pick_file).performClick();
        // The first click only asks for the read permission under request code 112; the picker
        // dialog must stay hidden until the result arrives.
        assertEquals(112, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertFalse(screen.dialog.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric does not answer the request by itself, so the grant is recorded on the
        // shadow application and the result is delivered by hand.
        screen.onRequestPermissionsResult(112, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.dialog.isShowing());
        // The picker's selection listener is read from its private field, so selections can be
        // injected without driving the file browser.
        DialogSelectionListener picker = ReflectionHelpers.getField(screen.dialog, "callbacks");
        picker.onSelectedFilePaths(new String[] {write("a.m3u", A)});
        awaitSnack("3 channels added successfully");
        picker.onSelectedFilePaths(new String[] {write("b.m3u", B)});
        awaitSnack("2 channels added successfully");
        // The newest import is listed first and marked current, while ids in the table follow
        // import order, as the next query shows.
        awaitRows("b.m3u 2 current|a.m3u 3");
        assertEquals("a.m3u 3|b.m3u 2", query("SELECT title || ' ' || (SELECT COUNT(*) FROM channels WHERE fileId = files.id) FROM files ORDER BY id"));
        assertEquals("News|Sport", query("SELECT DISTINCT groupTitle FROM channels WHERE fileId = (SELECT id FROM files WHERE title = 'a.m3u') ORDER BY 1"));

        // A path that does not exist and an XSPF file cut off mid-element must each fail with
        // their own message.
        picker.onSelectedFilePaths(new String[] {screen.getFilesDir() + "/missing.m3u"});
        awaitSnack("File not found");
        picker.onSelectedFilePaths(new String[] {write("broken.xspf", "<playlist><trackList><track><location>http://s/x")});
        awaitSnack("END_TAG expected");
        // sqlite_sequence keeps the largest id ever handed out: it reached 3 while only two rows
        // remain, so a failed import got a files row that is gone again.
        assertEquals("3 2", query("SELECT seq || ' ' || (SELECT COUNT(*) FROM files) FROM sqlite_sequence WHERE name = 'files'"));
    }

    @Test
    public void downloadByUrl() throws Exception {
        // The playlist is written under the files directory, which is handed to the server with
        // the catalogue, so it is fetched as lists/tv.m3u from the base URL.
        write("lists/tv.m3u", B);
        XtreamStandInServer server = XtreamStandInServer.start(new File("src/test/resources/xtream/catalogue.json"), screen.getFilesDir(), 0);
        try {
            screen.findViewById(R.id.btn_download_url).performClick();
            View form = urlForm();
            TextView url = form.findViewById(R.id.url_inpt_tv);
            // Text that is not a URL is rejected as an error on the input field itself.
            url.setText("not a url");
            form.findViewById(R.id.btn_downlaod).performClick();
            assertEquals("Url not valid", String.valueOf(url.getError()));

            // The dialog is restored with the screen (a rotation) and still imports what it downloads.
            screen = controller.recreate().get();
            // After recreation the old form view is gone, so the restored fragment is found again
            // by its tag and its new view is used.
            form = urlForm();
            url = form.findViewById(R.id.url_inpt_tv);
            url.setText(server.baseUrl() + "lists/tv.m3u");
            form.findViewById(R.id.btn_downlaod).performClick();
            awaitSnack("2 channels added successfully");
            // The download lands in the external files directory with .m3u appended to the name
            // from the URL, giving tv.m3u.m3u, and its bytes must equal what was served.
            File saved = new File(screen.getExternalFilesDir(null), "tv.m3u.m3u");
            assertEquals(B, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
            awaitRows("tv.m3u.m3u 2 current");
            assertEquals(saved.getPath() + " 2", query("SELECT path || ' ' || (SELECT COUNT(*) FROM channels) FROM files"));
            // A successful download dismisses the dialog, so its fragment is no longer registered.
            assertTrue(screen.getSupportFragmentManager().findFragmentByTag("UrlInputFragment") == null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void tapMakesAFileCurrent() throws Exception {
        importBoth();
        // Tapping a row that is not current moves the marker to it while the rows keep their
        // order, so the list is not sorted by the marker.
        row("a.m3u").performClick();
        awaitRows("b.m3u 2|a.m3u 3 current");
        assertEquals("a.m3u", query("SELECT title FROM files WHERE current = 1"));
    }

    @Test
    public void deleteTheCheckedFiles() throws Exception {
        importBoth();
        // The long press starts the action mode with a.m3u checked; a tap while it runs checks
        // b.m3u, and its checkbox unchecks it again, the title counting the checked rows.
        row("a.m3u").performLongClick();
        row("b.m3u").performClick();
        assertEquals("2", screen.actionMode.getTitle());
        row("b.m3u").findViewById(R.id.file_check_box).performClick();
        assertEquals("1", screen.actionMode.getTitle());
        confirmDelete();
        awaitSnack("1 files deleted successfully");
        awaitRows("b.m3u 2 current");
        // Only a.m3u and its three channels are gone; b.m3u stays current with its two.
        assertEquals("b.m3u 2", query("SELECT title || ' ' || (SELECT COUNT(*) FROM channels) FROM files"));

        // The long press checks b.m3u and the tap unchecks it, so the delete runs with nothing
        // selected and the file remains.
        row("b.m3u").performLongClick();
        row("b.m3u").performClick();
        confirmDelete();
        awaitSnack("No files selected!");
        assertEquals("1", query("SELECT COUNT(*) FROM files"));
    }

    /** The URL dialog's view, once the dialog shows. */
    View urlForm() {
        // The fragment is added after the click or the recreation, so its tag is polled before its
        // view is taken.
        Await.until("url dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("UrlInputFragment") != null);
        return ((UrlInputFragment) screen.getSupportFragmentManager().findFragmentByTag("UrlInputFragment")).requireView();
    }

    void importBoth() throws Exception {
        // Calls parseFile directly, skipping the permission and the picker, and waits for both
        // results so the two rows exist in import order before a test acts.
        screen.parseFile(write("a.m3u", A));
        awaitSnack("3 channels added successfully");
        screen.parseFile(write("b.m3u", B));
        awaitSnack("2 channels added successfully");
        awaitRows("b.m3u 2 current|a.m3u 3");
    }

    void confirmDelete() {
        assertNotNull(screen.actionMode);
        // Clicks the delete action of the running action mode, then confirms with the positive
        // button of the latest dialog shown.
        screen.findViewById(R.id.action_delete_file).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    String write(String name, String text) throws Exception {
        File file = new File(screen.getFilesDir(), name);
        // Parent folders are created so nested names such as lists/tv.m3u can be written; the
        // returned path is what the picker and parseFile receive.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    public static String query(String sql) {
        // Reads through the app's own database component, so the test sees what the screen wrote.
        AppComponent component = (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        List<String> rows = new ArrayList<>();
        // Only the first column of each row is kept; rows are joined with "|", so no rows gives an
        // empty string and "a.m3u 3|b.m3u 2" means two rows.
        try (Cursor cursor = component.appDatabase().getOpenHelper().getWritableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return String.join("|", rows);
    }

    /** The rows shown: "title count[ current]", top to bottom. */
    String rows() {
        RecyclerView list = screen.findViewById(R.id.recycler_files);
        // The list is not laid out by itself here, so it is measured and laid out at 480 by 800
        // before its children are read; only rows placed in that area are counted.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as current when its indicator image is visible.
            rows.add(text(row, R.id.file_title) + " " + text(row, R.id.file_channels_count)
                    + (row.findViewById(R.id.img_is_current).getVisibility() == View.VISIBLE ? " current" : ""));
        }
        return String.join("|", rows);
    }

    void awaitRows(String expected) {
        // The failure message captures the rows shown when the wait starts.
        Await.until("rows " + expected + ", shown " + rows(), () -> rows().equals(expected));
    }

    View row(String title) {
        RecyclerView list = screen.findViewById(R.id.recycler_files);
        // Only children already laid out are searched, which relies on an earlier rows() call; a
        // missing title fails with the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.file_title).equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + rows());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a snackbar whose text starts with expected, then for it to time out, so that the
     * next message never has to replace a shown one.
     */
    void awaitSnack(String expected) {
        View decor = screen.getWindow().getDecorView();
        Await.until("snackbar " + expected, () -> {
            // Each poll advances the paused main looper by 100 ms, which is what lets the snackbar
            // show, animate and finally time out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Matching by prefix lets a message with appended detail, such as the parser's error
            // text, be checked by its start.
            return snacks(decor).stream().anyMatch(text -> text.startsWith(expected));
        });
        // Waiting until no snackbar text is left keeps the next expected message from being
        // matched against, or hidden by, the previous one.
        Await.until("snackbar gone", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return snacks(decor).isEmpty();
        });
    }

    static List<String> snacks(View view) {
        List<String> found = new ArrayList<>();
        // Depth-first walk of the window's views collecting the text of every snackbar text view;
        // any other view with children is searched recursively.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(snacks(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
