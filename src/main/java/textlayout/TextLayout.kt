package textlayout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

/** Compose's laid-out text (TextLayoutResult) under the name callers use. */
typealias TextLayout = TextLayoutResult

/** The outline of the characters from [start] to [end] (on Android an AndroidPath). */
fun TextLayoutResult.pathForRange(start: Int, end: Int): AndroidPath = getPathForRange(start, end) as AndroidPath

/** The bounding box of the character at [offset]. */
fun TextLayoutResult.boxFor(offset: Int): Rect = getBoundingBox(offset)

/** The paragraphs the text was laid out in. */
val TextLayoutResult.paragraphs: MultiParagraph
    get() = multiParagraph

/** The line the character at [offset] is on. */
fun MultiParagraph.lineForOffset(offset: Int): Int = getLineForOffset(offset)
