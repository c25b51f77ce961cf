// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: field g is the android SQLiteDatabase.
package g.z.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import g.z.a.b;
import g.z.a.e;

public final class a implements b {
    private static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase g;

    public a(SQLiteDatabase database) {
        this.g = database;
    }

    @Override
    public void execSQL(String sql) {
        g.execSQL(sql);
    }

    @Override
    public Cursor query(String sql) {
        return g.rawQuery(sql, null);
    }

    @Override
    public Cursor query(final e query, CancellationSignal cancellationSignal) {
        // The factory binds the typed arguments onto the compiled query before the cursor runs it.
        return g.rawQueryWithFactory((db, driver, editTable, sqLiteQuery) -> {
            query.bindTo(sqLiteQuery);
            return new SQLiteCursor(driver, editTable, sqLiteQuery);
        }, query.getSql(), NO_ARGS, null, cancellationSignal);
    }

    @Override
    public f compileStatement(String sql) {
        return new f(g.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        g.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        g.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        g.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return g.inTransaction();
    }

    @Override
    public boolean isOpen() {
        return g.isOpen();
    }
}
