package pointer

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * A Compose PointerEvent as its callers read it: [changes] are the event's pointer changes and
 * [type] is its PointerEventType as a one-bit mask (Press 0x2, Release 0x4, Move 0x8, Enter 0x10,
 * Exit 0x20, Scroll 0x40), so a caller tests a set of types with one `and`.
 */
class PointerEventData(@JvmField val event: PointerEvent) {
    @JvmField
    val changes: List<PointerInputChange> = event.changes

    @JvmField
    val type: Int = when (event.type) {
        PointerEventType.Press -> 1 shl 1
        PointerEventType.Release -> 1 shl 2
        PointerEventType.Move -> 1 shl 3
        PointerEventType.Enter -> 1 shl 4
        PointerEventType.Exit -> 1 shl 5
        PointerEventType.Scroll -> 1 shl 6
        else -> 1
    }
}
