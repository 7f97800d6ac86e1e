package room;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** Room's coroutine DAO entry points in the form generated DAOs call them (continuation last). */
public final class RoomHelpers {
    private RoomHelpers() {
    }

    /** Runs [callable] in a transaction of [database] on Room's executor (a suspending write). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase database, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /** Runs the read [callable] on Room's executor, cancelled through [signal]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object query(RoomDatabase database, CancellationSignal signal, Callable callable,
                               Continuation continuation) {
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
