package U0

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

/** A laid-out Compose text paragraph. */
typealias TextParagraph = Paragraph

/** Compose `Paragraph(intrinsics, constraints, maxLines, overflow)`; overflow 1 clip, 2 ellipsis, 3 visible. */
fun TextParagraph(intrinsics: ParagraphIntrinsics, maxLines: Int, overflow: Int, constraints: Long): TextParagraph {
    val textOverflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
    return Paragraph(intrinsics, Constraints(constraints), maxLines, textOverflow)
}
