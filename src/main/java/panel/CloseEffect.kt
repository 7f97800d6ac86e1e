package panel

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The grid panel's effect on its state: once it is closed, [onClose] leaves the screen. */
class CloseEffect(
    private val onClose: () -> Unit,
    private val valueState: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (valueState.value == PanelValue.CLOSED) onClose()
        return Unit
    }
}
