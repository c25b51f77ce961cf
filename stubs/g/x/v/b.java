// Stands in for androidx.room.util.DBUtil: c = query, a = dropFtsSyncTriggers.
package g.x.v;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

import g.x.l_2;

public final class b {
    private b() {
        throw new AssertionError("static helpers only");
    }

    /** Runs the query on the database; the rows are read from the returned cursor directly. */
    public static Cursor c(l_2 db, g.z.a.e query, boolean maybeCopy, CancellationSignal cancellationSignal) {
        // maybeCopy is ignored. Room's DBUtil instead copies a windowed cursor into memory when it
        // fits one window.
        return db.query(query, cancellationSignal);
    }

    /** Drops the triggers Room keeps FTS content tables in step with. */
    public static void a(g.z.a.b db) {
        List<String> triggers = new ArrayList<>();
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }
}
