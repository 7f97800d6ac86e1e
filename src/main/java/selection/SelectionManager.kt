package selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** A text field's selection (foundation's TextFieldSelectionManager): the value and who is told of changes. */
class SelectionManager(
    var value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
) {
    /**
     * Clears the selection: the cursor goes to the selection's end. [position] is the touch that
     * ended it, if any; the cursor does not follow it here.
     */
    fun deselect(position: Offset?) {
        if (value.selection.collapsed) return
        val collapsed = value.copy(selection = TextRange(value.selection.max))
        value = collapsed
        onValueChange(collapsed)
    }
}
