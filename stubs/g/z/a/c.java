// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper with its Callback (a), Configuration (b) and Factory.
package g.z.a;

import android.content.Context;

public interface c {
    /** Opens the database on first use, running the callback's create/upgrade/open steps. */
    g.z.a.b getWritableDatabase();

    void close();

    /** SupportSQLiteOpenHelper.Callback: the steps run while the database is opened. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(g.z.a.b db);

        public abstract void onUpgrade(g.z.a.b db, int oldVersion, int newVersion);

        /**
         * Abstract here, while androidx's Callback gives onDowngrade a default that throws
         * SQLiteException, and gives onOpen an empty default.
         */
        public abstract void onDowngrade(g.z.a.b db, int oldVersion, int newVersion);

        public abstract void onOpen(g.z.a.b db);
    }

    /** SupportSQLiteOpenHelper.Configuration. A null name opens an in-memory database. */
    final class b {
        public final Context context;
        public final String name;
        public final a callback;
        public final boolean useNoBackupDirectory;

        public b(Context context, String name, a callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }
    }

    /** SupportSQLiteOpenHelper.Factory: {@code a} is create. */
    interface Factory {
        c a(b configuration);
    }
}
