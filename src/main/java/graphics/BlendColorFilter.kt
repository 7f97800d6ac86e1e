@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter

/**
 * Compose's BlendModeColorFilter from the packed forms compiled code passes: [color] a packed
 * colour, [blendMode] a BlendMode value (5 is SrcIn, ColorFilter.tint's default).
 */
fun BlendColorFilter(color: Long, blendMode: Int): ColorFilter =
    BlendModeColorFilter(androidx.compose.ui.graphics.Color(color.toULong()), BlendMode(blendMode))
