// Stands in for androidx.room.CoroutinesRoom: runs a database Callable for a suspend function on the query dispatcher (a and b = execute).
package g.x;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class d {
    private d() {
        throw new AssertionError("static helpers only");
    }

    /** execute, cancelling {@code cancellationSignal} when the calling coroutine is cancelled. */
    public static <R> Object a(l_2 db, boolean inTransaction, CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
        // Already in a transaction on this thread: run here, on the transaction's connection.
        if (db.isOpen() && db.inTransaction()) {
            return call(callable);
        }
        // No transaction dispatcher carried by the calling coroutine is looked up here; Room's
        // execute runs on it when one is present.
        return BuildersKt.withContext(db.getQueryDispatcher(), (scope, blockContinuation) -> {
            Job job = scope.getCoroutineContext().get(Job.Key);
            DisposableHandle handle = null;
            if (job != null && cancellationSignal != null) {
                handle = job.invokeOnCompletion(true, true, cause -> {
                    cancellationSignal.cancel();
                    return Unit.INSTANCE;
                });
            }
            try {
                return call(callable);
            } finally {
                if (handle != null) {
                    handle.dispose();
                }
            }
        }, continuation);
    }

    /** execute; {@code inTransaction} callables open their own transaction, so both kinds share the query dispatcher. */
    public static <R> Object b(l_2 db, boolean inTransaction, Callable<R> callable, Continuation<? super R> continuation) {
        return a(db, inTransaction, null, callable, continuation);
    }

    /** Calls and rethrows the callable's exception unchanged, as the Kotlin caller expects. */
    private static <R> R call(Callable<R> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw d.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
