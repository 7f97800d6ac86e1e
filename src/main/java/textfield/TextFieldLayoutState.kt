package textfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

/** A text field's current text layout, as observable state (null before the first layout). */
class TextFieldLayoutState {
    val layoutState: MutableState<TextLayoutResult?> = mutableStateOf(null)

    /** The text whose links are shown; links are measured only while the current layout was made from it. */
    var text: AnnotatedString = AnnotatedString("")

    companion object {
        /** [range] kept within the laid-out text, or null when nothing of it is left. */
        @JvmStatic
        fun clipToLayout(range: TextRange, layout: TextLayoutResult): TextRange? {
            val length = layout.layoutInput.text.length
            val start = range.min.coerceIn(0, length)
            val end = range.max.coerceIn(0, length)
            return if (start < end) TextRange(start, end) else null
        }
    }
}
