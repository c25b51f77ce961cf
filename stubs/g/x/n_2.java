// Stands in for androidx.room.RoomSQLiteQuery: a pooled query text with typed arguments (h = acquire, k = bindLong, o = bindNull, s = release).
package g.x;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class n_2 implements g.z.a.e {
    private static final int POOL_LIMIT = 15;
    private static final int DESIRED_POOL_SIZE = 10;
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;

    /** Released queries by capacity, reused by {@link #h}. */
    private static final TreeMap<Integer, n_2> POOL = new TreeMap<>();

    private final int capacity;
    private final int[] bindingTypes;
    private final long[] longBindings;
    private final double[] doubleBindings;
    private final String[] stringBindings;
    private volatile String sql;
    private int argCount;

    private n_2(int capacity) {
        this.capacity = capacity;
        int limit = capacity + 1;
        bindingTypes = new int[limit];
        longBindings = new long[limit];
        doubleBindings = new double[limit];
        stringBindings = new String[limit];
    }

    /** acquire: a query for {@code sql} with room for {@code argCount} arguments. */
    public static n_2 h(String sql, int argCount) {
        synchronized (POOL) {
            Map.Entry<Integer, n_2> entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                POOL.remove(entry.getKey());
                n_2 query = entry.getValue();
                query.init(sql, argCount);
                return query;
            }
        }
        n_2 query = new n_2(argCount);
        query.init(sql, argCount);
        return query;
    }

    private void init(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        Arrays.fill(bindingTypes, NULL);
        Arrays.fill(stringBindings, null);
    }

    /** release: hands the query back to the pool; it must not be used afterwards. */
    public void s() {
        synchronized (POOL) {
            POOL.put(capacity, this);
            if (POOL.size() > POOL_LIMIT) {
                int toBeRemoved = POOL.size() - DESIRED_POOL_SIZE;
                Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
                while (toBeRemoved-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index <= argCount; index++) {
            // Only NULL, long, double and string arguments can be stored here. Room's
            // RoomSQLiteQuery also binds blobs, which this stub cannot hold.
            switch (bindingTypes[index]) {
                case LONG:
                    program.bindLong(index, longBindings[index]);
                    break;
                case DOUBLE:
                    program.bindDouble(index, doubleBindings[index]);
                    break;
                case STRING:
                    program.bindString(index, stringBindings[index]);
                    break;
                default:
                    program.bindNull(index);
                    break;
            }
        }
    }

    /** bindNull */
    public void o(int index) {
        bindingTypes[index] = NULL;
    }

    /** bindLong */
    public void k(int index, long value) {
        bindingTypes[index] = LONG;
        longBindings[index] = value;
    }

    public void bindDouble(int index, double value) {
        bindingTypes[index] = DOUBLE;
        doubleBindings[index] = value;
    }

    /** A null value is bound as NULL. */
    public void bindString(int index, String value) {
        if (value == null) {
            o(index);
        } else {
            bindingTypes[index] = STRING;
            stringBindings[index] = value;
        }
    }

    /** Copies the arguments of {@code other} into the first positions of this query. */
    public void copyArgumentsFrom(n_2 other) {
        int count = other.argCount + 1;
        System.arraycopy(other.bindingTypes, 0, bindingTypes, 0, count);
        System.arraycopy(other.longBindings, 0, longBindings, 0, count);
        System.arraycopy(other.doubleBindings, 0, doubleBindings, 0, count);
        System.arraycopy(other.stringBindings, 0, stringBindings, 0, count);
    }
}
