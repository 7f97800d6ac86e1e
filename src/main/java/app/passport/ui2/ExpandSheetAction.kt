@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.passport.ui2

import W.o1_2
import W.p1_2
import androidx.compose.runtime.I0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Expands the bottom sheet after a short pause.
 */
class ExpandSheetAction(
    @JvmField val sheetState: o1_2
) : suspend (CoroutineScope) -> Unit {
    /** The form the decompiled callers use, with the (unused) continuation slot of a suspend lambda. */
    constructor(sheetState: o1_2, continuation: kotlin.coroutines.Continuation<*>?) : this(sheetState)

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 500 ms before expanding so the sheet does not jump open at once.
        delay(500L)
        // Animates the sheet to its expanded anchor with the last recorded velocity
        sheetState.expand()
    }
}
