package c1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/** Compose's paragraph intrinsics (measures of a text before layout). */
typealias ParagraphMetrics = ParagraphIntrinsics

/** Compose `ParagraphIntrinsics` in the argument order of the Android implementation. */
fun ParagraphMetrics(
    text: String,
    style: TextStyle,
    annotations: List<AnnotatedString.Range<out AnnotatedString.Annotation>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
): ParagraphMetrics = ParagraphIntrinsics(text, style, annotations, density, fontFamilyResolver, placeholders)
