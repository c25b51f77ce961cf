// Stands in for androidx.sqlite.db.SupportSQLiteQuery: a query text with typed arguments.
package g.z.a;

import android.database.sqlite.SQLiteProgram;

/**
 * bindTo takes android's SQLiteProgram, not androidx's SupportSQLiteProgram.
 */
public interface e {
    String getSql();

    int getArgCount();

    /** Binds the arguments (1-based) onto a compiled program. */
    void bindTo(SQLiteProgram program);
}
