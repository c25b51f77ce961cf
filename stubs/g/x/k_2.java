// Stands in for androidx.room.InvalidationTracker: temporary triggers log writes to the tracked tables; after each write transaction the observers of those tables are told.
package g.x;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class k_2 {
    private static final String UPDATE_TABLE_NAME = "room_table_modification_log";
    private static final String[] TRIGGERS = {"UPDATE", "DELETE", "INSERT"};

    private final l_2 database;
    /** table id → the (lower case) table whose writes are logged under that id */
    private final String[] tableNames;
    /** lower case table name → table id */
    private final Map<String, Integer> tableIds = new HashMap<>();
    /** lower case view name → lower case tables it reads */
    private final Map<String, Set<String>> viewTables = new HashMap<>();
    private final Map<Observer, ObserverWrapper> observers = new LinkedHashMap<>();
    private volatile boolean initialized;

    public k_2(l_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = new String[tableNames.length];
        for (int id = 0; id < tableNames.length; id++) {
            String name = tableNames[id].toLowerCase(Locale.US);
            tableIds.put(name, id);
            String shadowTable = shadowTablesMap.get(tableNames[id]);
            this.tableNames[id] = shadowTable != null ? shadowTable.toLowerCase(Locale.US) : name;
        }
        for (Map.Entry<String, Set<String>> view : viewTables.entrySet()) {
            Set<String> tables = new HashSet<>();
            for (String table : view.getValue()) {
                tables.add(table.toLowerCase(Locale.US));
            }
            this.viewTables.put(view.getKey().toLowerCase(Locale.US), tables);
        }
    }

    /** Creates the log table and the triggers on the connection just opened. */
    void internalInit(g.z.a.b db) {
        synchronized (this) {
            db.execSQL("PRAGMA temp_store = MEMORY;");
            db.execSQL("PRAGMA recursive_triggers='ON';");
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + UPDATE_TABLE_NAME
                    + "(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            db.beginTransaction();
            try {
                // Triggers are created here for every tracked table, once per opened connection,
                // and are never dropped. Room's InvalidationTracker instead creates a table's
                // triggers only while some observer watches that table, and drops them when the
                // last such observer goes.
                for (int id = 0; id < tableNames.length; id++) {
                    db.execSQL("INSERT OR IGNORE INTO " + UPDATE_TABLE_NAME + " VALUES(" + id + ", 0)");
                    for (String trigger : TRIGGERS) {
                        db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                                + tableNames[id] + "_" + trigger + "` AFTER " + trigger + " ON `" + tableNames[id]
                                + "` BEGIN UPDATE " + UPDATE_TABLE_NAME + " SET invalidated = 1 WHERE table_id = "
                                + id + " AND invalidated = 0; END");
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            initialized = true;
        }
    }

    /**
     * Reads and clears the write log, then tells the observers of the written tables. Called when
     * a write transaction ends; inside a transaction it waits for the outermost one.
     */
    public void refreshVersions() {
        // The refresh runs at once on the calling thread, so observers are told on whichever
        // thread ended the outermost transaction. Room's refreshVersions instead queues this work
        // on the query executor and returns.
        if (!initialized || !database.isOpen()) {
            return;
        }
        g.z.a.b db = database.getOpenHelper().getWritableDatabase();
        if (db.inTransaction()) {
            return;
        }
        Set<Integer> invalidatedIds = new HashSet<>();
        synchronized (this) {
            db.beginTransaction();
            try {
                Cursor cursor = db.query("SELECT * FROM " + UPDATE_TABLE_NAME + " WHERE invalidated = 1;");
                try {
                    while (cursor.moveToNext()) {
                        invalidatedIds.add(cursor.getInt(0));
                    }
                } finally {
                    cursor.close();
                }
                if (!invalidatedIds.isEmpty()) {
                    db.execSQL("UPDATE " + UPDATE_TABLE_NAME + " SET invalidated = 0 WHERE invalidated = 1;");
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (invalidatedIds.isEmpty()) {
            return;
        }
        List<ObserverWrapper> wrappers;
        synchronized (observers) {
            wrappers = new ArrayList<>(observers.values());
        }
        for (ObserverWrapper wrapper : wrappers) {
            wrapper.notifyByTableIds(invalidatedIds);
        }
    }

    public void addObserver(Observer observer) {
        Set<String> names = resolveViews(observer.tables);
        int[] ids = new int[names.size()];
        String[] tables = new String[names.size()];
        int index = 0;
        for (String name : names) {
            Integer id = tableIds.get(name);
            if (id == null) {
                throw new IllegalArgumentException("There is no table with name " + name);
            }
            ids[index] = id;
            tables[index] = name;
            index++;
        }
        // Adding or removing an observer leaves the triggers as they are in this stub. Room brings
        // its triggers in line with the observed tables on each such change.
        synchronized (observers) {
            if (!observers.containsKey(observer)) {
                observers.put(observer, new ObserverWrapper(observer, ids, tables));
            }
        }
    }

    /** The tracker keeps only a weak reference; the caller must hold the observer. */
    public void addWeakObserver(Observer observer) {
        addObserver(new WeakObserver(this, observer));
    }

    public void removeObserver(Observer observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    /**
     * A LiveData holding {@code computeFunction}'s result, computed on the query executor while
     * observed and again after each write to one of {@code tableNames}.
     */
    public <T> LiveData<T> createLiveData(String[] tableNames, Callable<T> computeFunction) {
        resolveViews(tableNames).forEach(name -> {
            if (!tableIds.containsKey(name)) {
                throw new IllegalArgumentException("There is no table with name " + name);
            }
        });
        return new RoomTrackingLiveData<>(database, tableNames, computeFunction);
    }

    private Set<String> resolveViews(String[] names) {
        Set<String> tables = new HashSet<>();
        for (String name : names) {
            String lowerName = name.toLowerCase(Locale.US);
            Set<String> viewed = viewTables.get(lowerName);
            if (viewed != null) {
                tables.addAll(viewed);
            } else {
                tables.add(lowerName);
            }
        }
        return tables;
    }

    /** InvalidationTracker.Observer: told the names of its tables that were written. */
    public abstract static class Observer {
        final String[] tables;

        public Observer(String firstTable, String... rest) {
            tables = new String[rest.length + 1];
            tables[0] = firstTable;
            System.arraycopy(rest, 0, tables, 1, rest.length);
        }

        public Observer(String[] tables) {
            this.tables = tables.clone();
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    private static final class ObserverWrapper {
        private final Observer observer;
        private final int[] tableIds;
        private final String[] tableNames;

        ObserverWrapper(Observer observer, int[] tableIds, String[] tableNames) {
            this.observer = observer;
            this.tableIds = tableIds;
            this.tableNames = tableNames;
        }

        void notifyByTableIds(Set<Integer> invalidatedIds) {
            Set<String> invalidated = null;
            for (int i = 0; i < tableIds.length; i++) {
                if (invalidatedIds.contains(tableIds[i])) {
                    if (invalidated == null) {
                        invalidated = new HashSet<>();
                    }
                    invalidated.add(tableNames[i]);
                }
            }
            if (invalidated != null) {
                observer.onInvalidated(Collections.unmodifiableSet(invalidated));
            }
        }
    }

    private static final class WeakObserver extends Observer {
        private final k_2 tracker;
        private final WeakReference<Observer> delegate;

        WeakObserver(k_2 tracker, Observer delegate) {
            super(delegate.tables);
            this.tracker = tracker;
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void onInvalidated(Set<String> tables) {
            Observer observer = delegate.get();
            if (observer == null) {
                tracker.removeObserver(this);
            } else {
                observer.onInvalidated(tables);
            }
        }
    }
}
