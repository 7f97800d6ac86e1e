package D0

import androidx.compose.ui.input.pointer.PointerEventType

/** PointerEventType's static helpers, with the type as its int code (Press 1, Release 2, Move 3, Enter 4, Exit 5, Scroll 6). */
object H_2 {
    /** PointerEventType.equals-impl0: whether two type codes are the same. */
    @JvmStatic
    fun e(type: Int, other: Int): Boolean = type == other

    /** The int code of [type]; 0 for Unknown. */
    @JvmStatic
    fun code(type: PointerEventType): Int = when (type) {
        PointerEventType.Press -> 1
        PointerEventType.Release -> 2
        PointerEventType.Move -> 3
        PointerEventType.Enter -> 4
        PointerEventType.Exit -> 5
        PointerEventType.Scroll -> 6
        else -> 0
    }
}
