package pointer

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

/**
 * What a text field's selection-handle drag works on: the field's current [value] and the [layout]
 * of its text (null before the text is laid out).
 */
class PointerInputState(val value: TextFieldValue, val layout: TextLayoutResult?)
