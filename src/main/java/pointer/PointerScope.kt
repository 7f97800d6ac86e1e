package pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Compose's AwaitPointerEventScope (the receiver of awaitPointerEventScope), under the name its callers use. */
typealias PointerScope = AwaitPointerEventScope

/** AwaitPointerEventScope.awaitPointerEvent(pass), with the event as its callers read it. */
suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass): PointerEventData =
    PointerEventData(awaitPointerEvent(pass))
