// Stands in for androidx.room.RoomDatabase: open helper, invalidation tracker and transactions (c = begin, m = success, g = end).
package g.x;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class l_2 {
    /** mDatabase: set by the generated onOpen. */
    protected volatile g.z.a.b a_4;
    /** mCallbacks: run by the generated onOpen; none are registered by this layer's builder. */
    protected List<b> h;

    private final k_2 invalidationTracker;
    private final Executor queryExecutor = ArchTaskExecutor.getIOThreadExecutor();
    private final CoroutineDispatcher queryDispatcher = ExecutorsKt.from(queryExecutor);
    private volatile g.z.a.c openHelper;

    public l_2() {
        invalidationTracker = e();
    }

    /** Called once by the builder with the configuration. */
    public void init(e_2 configuration) {
        // Only the open helper is taken from the configuration. The query executor and the
        // callbacks stay as this class sets them, whereas Room's init reads them from the
        // configuration.
        openHelper = f(configuration);
    }

    /** createOpenHelper */
    public abstract g.z.a.c f(e_2 configuration);

    /** createInvalidationTracker */
    public abstract k_2 e();

    /** getRequiredTypeConverters: DAO class → the type converters it needs. */
    public Map<Class<?>, List<Class<?>>> h() {
        return Collections.emptyMap();
    }

    public g.z.a.c getOpenHelper() {
        return openHelper;
    }

    public k_2 getInvalidationTracker() {
        return invalidationTracker;
    }

    /** The executor of queries, LiveData computations and page loads (ArchTaskExecutor's IO executor). */
    public Executor getQueryExecutor() {
        return queryExecutor;
    }

    public CoroutineDispatcher getQueryDispatcher() {
        return queryDispatcher;
    }

    public boolean isOpen() {
        g.z.a.b db = a_4;
        return db != null && db.isOpen();
    }

    /** Whether the calling thread is inside a transaction. */
    public boolean inTransaction() {
        return openHelper.getWritableDatabase().inTransaction();
    }

    public Cursor query(g.z.a.e query, CancellationSignal cancellationSignal) {
        // No main-thread check is made before queries, statements or transactions. Room throws
        // IllegalStateException on the main thread unless main-thread queries were allowed on the
        // builder.
        return openHelper.getWritableDatabase().query(query, cancellationSignal);
    }

    public g.z.a.f.f compileStatement(String sql) {
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    /** beginTransaction */
    public void c() {
        // Room also brings the invalidation triggers in line with the observed tables before it
        // begins a transaction. In this stub the triggers are fixed when the database opens.
        openHelper.getWritableDatabase().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void m() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    /** endTransaction; once the outermost transaction ends, observers of the written tables are told. */
    public void g() {
        g.z.a.b db = openHelper.getWritableDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            invalidationTracker.refreshVersions();
        }
    }

    /** internalInitInvalidationTracker: called by the generated onOpen. */
    public void j(g.z.a.b db) {
        invalidationTracker.internalInit(db);
    }

    public void close() {
        if (isOpen()) {
            openHelper.close();
        }
    }

    /** RoomDatabase.Builder: a = addMigrations, b = build. */
    public static class a<T extends l_2> {
        private final Context context;
        private final Class<T> databaseClass;
        private final String name;
        private final Map<Integer, TreeMap<Integer, g.x.t.a>> migrations = new HashMap<>();

        public a(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        public a<T> a(g.x.t.a... migrationsToAdd) {
            for (g.x.t.a migration : migrationsToAdd) {
                TreeMap<Integer, g.x.t.a> targets = migrations.get(migration.startVersion);
                if (targets == null) {
                    targets = new TreeMap<>();
                    migrations.put(migration.startVersion, targets);
                }
                targets.put(migration.endVersion, migration);
            }
            return this;
        }

        public T b() {
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            if (databaseClass == null) {
                throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
            }
            e_2 configuration = new e_2(new g.z.a.f.d(), context, name, migrations);
            T database = g.v.a.getGeneratedImplementation(databaseClass, "_Impl");
            database.init(configuration);
            return database;
        }
    }

    /** RoomDatabase.Callback: a = onOpen. */
    public abstract static class b {
        public abstract void a(g.z.a.b db);
    }
}
