// Stands in for androidx.room.RoomTrackingLiveData: a query result that is computed again after writes to its tables.
package g.x;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

final class RoomTrackingLiveData<T> extends LiveData<T> {
    private final l_2 database;
    private final Callable<T> computeFunction;
    private final k_2.Observer observer;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private final AtomicBoolean registeredObserver = new AtomicBoolean(false);

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (registeredObserver.compareAndSet(false, true)) {
                database.getInvalidationTracker().addWeakObserver(observer);
            }
            boolean computed;
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            try {
                                value = computeFunction.call();
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
                // A write noticed while computing makes another round.
            } while (computed && invalid.get());
        }
    };

    private final Runnable invalidationRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isActive = hasActiveObservers();
            if (invalid.compareAndSet(false, true) && isActive) {
                database.getQueryExecutor().execute(refreshRunnable);
            }
        }
    };

    RoomTrackingLiveData(l_2 database, String[] tableNames, Callable<T> computeFunction) {
        this.database = database;
        this.computeFunction = computeFunction;
        this.observer = new k_2.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                ArchTaskExecutor.getInstance().postToMainThread(invalidationRunnable);
            }
        };
    }

    @Override
    protected void onActive() {
        super.onActive();
        // The query executor is always used. Room's class switches to the transaction executor for
        // live data built from transactional queries. It also registers with an
        // InvalidationLiveDataContainer, which this class does not do.
        database.getQueryExecutor().execute(refreshRunnable);
    }
}
