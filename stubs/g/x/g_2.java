// Stands in for androidx.room.EntityInsertionAdapter: d = bind, e = insert, f = insertAndReturnId.
package g.x;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import g.z.a.f.f;

public abstract class g_2<T> extends q_2 {
    public g_2(l_2 database) {
        super(database);
    }

    /** Binds the entity's values onto the insert statement of {@link #b()}. */
    public abstract void d(f statement, T entity);

    public final void e(T entity) {
        final f statement = a();
        try {
            d(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final long f(T entity) {
        final f statement = a();
        try {
            d(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final void insert(Iterable<? extends T> entities) {
        final f statement = a();
        try {
            for (T entity : entities) {
                d(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }

    public final List<Long> insertAndReturnIdsList(Collection<? extends T> entities) {
        final f statement = a();
        try {
            final List<Long> ids = new ArrayList<>(entities.size());
            for (T entity : entities) {
                d(statement, entity);
                ids.add(statement.executeInsert());
            }
            return ids;
        } finally {
            release(statement);
        }
    }
}
