package app.dispatch

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation

// The Recomposer's frame-awaiter state, which Compose keeps private (stateLock,
// deriveStateLocked() and closeCause), reached by the names the library declares them under.

/** The Recomposer's state lock. */
internal val Recomposer.b: Any
    get() = declaredField("stateLock")!!

/** The cause the Recomposer was closed with, if any. */
internal val Recomposer.d: Throwable?
    get() = declaredField("closeCause") as Throwable?

/** The work continuation to resume, derived from the current state; call it under [b]. */
@Suppress("UNCHECKED_CAST")
internal fun Recomposer.u(): CancellableContinuation<Unit>? =
    Recomposer::class.java.getDeclaredMethod("deriveStateLocked")
        .apply { isAccessible = true }
        .invoke(this) as CancellableContinuation<Unit>?

private fun Recomposer.declaredField(name: String): Any? =
    Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
