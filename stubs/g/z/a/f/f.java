// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteStatement: field g is the android SQLiteStatement.
package g.z.a.f;

import android.database.sqlite.SQLiteStatement;

/**
 * Lacks androidx's bind methods; binding goes through field g.
 */
public final class f {
    public final SQLiteStatement g;

    public f(SQLiteStatement statement) {
        this.g = statement;
    }

    /** executeUpdateDelete: the number of rows changed. */
    public int f() {
        return g.executeUpdateDelete();
    }

    /** The row id of the inserted row, or -1 when nothing was inserted. */
    public long executeInsert() {
        return g.executeInsert();
    }
}
