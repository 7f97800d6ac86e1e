/*
 * A static Java entry point that passes a Room read, its cancellation signal and the caller's
 * continuation to room.RoomHelpers.query, then returns that call's result.
 */
package querying;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** Runs a suspending Room read (see {@link room.RoomHelpers#query}). */
public final class QueryRunner {
    private QueryRunner() {
    }

    @SuppressWarnings("rawtypes")
    public static Object execute(RoomDatabase database, CancellationSignal signal, Callable callable,
                                 Continuation continuation) {
        return room.RoomHelpers.query(database, signal, callable, continuation);
    }
}
