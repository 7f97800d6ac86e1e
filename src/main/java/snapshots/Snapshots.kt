@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package snapshots

import androidx.compose.runtime.snapshots.Snapshot

/** Compose's Snapshot.withoutReadObservation taken apart into its steps (as it is inlined). */
object Snapshots {
    /** The snapshot current on this thread, or null when none is entered. */
    @JvmStatic
    fun currentSnapshot(): Snapshot? = Snapshot.currentThreadSnapshot

    /** The read observer of [snapshot], if any. */
    @JvmStatic
    fun readObserver(snapshot: Snapshot?): ((Any) -> Unit)? = snapshot?.readObserver

    /** Enters a snapshot in which reads are not observed; returns it for [restoreNonObservable]. */
    @JvmStatic
    fun enterNonObservable(previous: Snapshot?): Snapshot = Snapshot.makeCurrentNonObservable(previous)

    /** Leaves [nonObservable] and makes [previous] (with its [observer]) current again. */
    @JvmStatic
    fun restoreNonObservable(previous: Snapshot?, nonObservable: Snapshot, observer: ((Any) -> Unit)?) {
        Snapshot.restoreNonObservable(previous, nonObservable, observer)
    }
}
