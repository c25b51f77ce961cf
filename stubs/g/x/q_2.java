// Stands in for androidx.room.SharedSQLiteStatement: one compiled statement reused while free (b = createQuery, a = acquire, c = the statement, a_4 = its lock).
package g.x;

import java.util.concurrent.atomic.AtomicBoolean;

import g.z.a.f.f;

public abstract class q_2 {
    public final AtomicBoolean a_4 = new AtomicBoolean(false);
    public volatile f c;
    protected final l_2 database;

    public q_2(l_2 database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String b();

    /** The shared statement when free, otherwise a new one; give it back with {@link #release}. */
    public f a() {
        // Room's acquire throws on the main thread unless main-thread queries are allowed; this
        // one checks nothing.
        if (a_4.compareAndSet(false, true)) {
            if (c == null) {
                c = database.compileStatement(b());
            }
            return c;
        }
        return database.compileStatement(b());
    }

    public void release(f statement) {
        if (statement == c) {
            a_4.set(false);
        }
    }
}
