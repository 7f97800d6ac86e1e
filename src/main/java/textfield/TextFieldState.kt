package textfield

import androidx.compose.ui.geometry.Offset
import platform.SoftwareKeyboardImpl
import pointer.PointerInputState

/** A text field's shown handles and the keyboard controller it opens the keyboard with, if any. */
class TextFieldState(
    private var handles: HandleState,
    val keyboardController: SoftwareKeyboardImpl?,
) {
    fun handleState(): HandleState = handles

    fun setHandleState(state: HandleState) {
        handles = state
    }

    companion object {
        /**
         * The selection after a handle of [state] was dragged to [position] (a packed Offset): the
         * dragged end ([isStartHandle] picks which) moves to the character under the position, the
         * other end stays. Answered packed as in [textrange.TextRange]; without a text layout the
         * selection is unchanged. The remaining arguments (selection adjustment and touch flags) do
         * not change the result.
         */
        @JvmStatic
        fun updateSelection(
            state: TextFieldState,
            pointerState: PointerInputState,
            position: Long,
            isStartHandle: Boolean,
            @Suppress("UNUSED_PARAMETER") isStartOfSelection: Boolean,
            @Suppress("UNUSED_PARAMETER") adjustment: Any?,
            @Suppress("UNUSED_PARAMETER") isTouchBasedSelection: Boolean,
        ): Long {
            val selection = pointerState.value.selection
            val layout = pointerState.layout
            var start = selection.start
            var end = selection.end
            if (layout != null) {
                val point = Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt()))
                val offset = layout.getOffsetForPosition(point)
                if (isStartHandle) start = offset else end = offset
            }
            return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
        }
    }
}
