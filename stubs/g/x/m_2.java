// Stands in for androidx.room.RoomOpenHelper: creates, migrates, validates and checks the identity hash of a Room database.
package g.x;

import android.database.Cursor;

import java.util.List;

public class m_2 extends g.z.a.c.a {
    private final e_2 configuration;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public m_2(e_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(g.z.a.b db) {
        delegate.a(db);
        updateIdentity(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(g.z.a.b db, int oldVersion, int newVersion) {
        List<g.x.t.a> path = configuration.findMigrationPath(oldVersion, newVersion);
        // A missing path always throws in this stub. Room instead drops and recreates all tables
        // when the builder allowed destructive migration for that step, and this stub's builder
        // has no such option.
        if (path == null) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found. Please provide the necessary Migration path via"
                    + " RoomDatabase.Builder.addMigration(Migration ...).");
        }
        delegate.e(db);
        for (g.x.t.a migration : path) {
            migration.migrate(db);
        }
        b result = delegate.g(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
        delegate.f(db);
        updateIdentity(db);
    }

    @Override
    public void onDowngrade(g.z.a.b db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(g.z.a.b db) {
        checkIdentity(db);
        delegate.d(db);
    }

    private void checkIdentity(g.z.a.b db) {
        if (hasRoomMasterTable(db)) {
            String storedHash = null;
            Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
            try {
                if (cursor.moveToFirst()) {
                    storedHash = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            if (!identityHash.equals(storedHash) && !legacyHash.equals(storedHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number.");
            }
        } else {
            // A database made without the identity table: accepted only when its schema matches.
            b result = delegate.g(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            delegate.f(db);
            updateIdentity(db);
        }
    }

    private void updateIdentity(g.z.a.b db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        g.z.a.f.f statement = db.compileStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        statement.g.bindString(1, identityHash);
        statement.executeInsert();
        statement.g.close();
    }

    private static boolean hasRoomMasterTable(g.z.a.b db) {
        Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * RoomOpenHelper.Delegate: a = createAllTables, b = dropAllTables, c = onCreate, d = onOpen,
     * e = onPreMigrate, f = onPostMigrate, g = onValidateSchema.
     */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(g.z.a.b db);

        public abstract void b(g.z.a.b db);

        public abstract void c(g.z.a.b db);

        public abstract void d(g.z.a.b db);

        public abstract void e(g.z.a.b db);

        public abstract void f(g.z.a.b db);

        public abstract b g(g.z.a.b db);
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
