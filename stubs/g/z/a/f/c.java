// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: an android SQLiteOpenHelper driving a SupportSQLiteOpenHelper callback.
package g.z.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class c implements g.z.a.c {
    private final OpenHelper helper;

    public c(g.z.a.c.b configuration) {
        String name = configuration.name;
        if (name != null && configuration.useNoBackupDirectory) {
            name = new File(configuration.context.getNoBackupFilesDir(), name).getAbsolutePath();
        }
        helper = new OpenHelper(configuration, name);
    }

    @Override
    public g.z.a.b getWritableDatabase() {
        return helper.wrap(helper.getWritableDatabase());
    }

    @Override
    public void close() {
        helper.close();
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        private final g.z.a.c.a callback;
        private g.z.a.f.a wrapped;

        OpenHelper(g.z.a.c.b configuration, String name) {
            // No DatabaseErrorHandler or onConfigure step is passed on, so corruption never
            // reaches the callback, unlike androidx, which routes it to Callback.onCorruption.
            super(configuration.context, name, null, configuration.callback.version);
            this.callback = configuration.callback;
        }

        /** One wrapper per opened android database, so callers see the same object each time. */
        synchronized g.z.a.f.a wrap(SQLiteDatabase database) {
            if (wrapped == null || wrapped.g != database) {
                wrapped = new g.z.a.f.a(database);
            }
            return wrapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
