@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.computeSizeForDefaultText

/** A text field's text delegate (Compose foundation's TextDelegate): its style, density and fonts. */
internal typealias SizeSource = TextDelegate

/**
 * The size one line of default text takes in the delegate's style, density and fonts, packed as
 * an IntSize (width in the high 32 bits, height in the low): what a text field reports as its
 * focused area before it has a layout.
 */
internal fun SizeSource.packedSize(): Long = computeSizeForDefaultText(style, density, fontFamilyResolver).packedValue
