@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * SheetState.hide() in its compiled form, as the services sheet's button coroutines call it: hides
 * the sheet with [continuation] as the caller's frame; answers COROUTINE_SUSPENDED while the
 * animation runs, else Unit.
 */
internal fun SheetState.load(continuation: Continuation<Any?>): Any? {
    val hide: suspend () -> Any? = { hide() }
    return hide.startCoroutineUninterceptedOrReturn(continuation)
}
