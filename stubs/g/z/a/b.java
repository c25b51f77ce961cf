// Stands in for androidx.sqlite.db.SupportSQLiteDatabase: the database operations the Room-like layer uses.
package g.z.a;

import android.database.Cursor;
import android.os.CancellationSignal;

import g.z.a.f.f;

public interface b {
    void execSQL(String sql);

    /** Runs a query without arguments. */
    Cursor query(String sql);

    /** Runs a query with the arguments bound by {@link e#bindTo}. */
    Cursor query(e query, CancellationSignal cancellationSignal);

    /**
     * Returns the concrete class f, where androidx returns SupportSQLiteStatement.
     */
    f compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    boolean isOpen();
}
