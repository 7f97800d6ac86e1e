@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.DrawScope as ComposeDrawScope

/**
 * DrawScope.drawRect (brush form) in its compiled-default form: bit 1 of [defaults] leaves topLeft
 * at zero, 2 the size at the rest of the scope, 8 alpha at 1, 16 the style at Fill, 32 no colour
 * filter, 64 the scope's default blend mode; offsets and sizes are packed Longs or Sizes.
 */
fun ComposeDrawScope.Companion.drawBrushRect(
    scope: ComposeDrawScope,
    brush: Brush,
    topLeft: Long,
    size: Size,
    alpha: Float,
    style: DrawStyle?,
    colorFilter: ColorFilter?,
    blendMode: Int,
    defaults: Int,
) {
    val origin = if (defaults and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRect(
        brush = brush,
        topLeft = origin,
        size = if (defaults and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size,
        alpha = if (defaults and 8 != 0) 1.0f else alpha,
        style = if (defaults and 16 != 0) Fill else style ?: Fill,
        colorFilter = if (defaults and 32 != 0) null else colorFilter,
        blendMode = if (defaults and 64 != 0) ComposeDrawScope.DefaultBlendMode else BlendMode(blendMode),
    )
}

/**
 * DrawScope.drawRect (colour form) from the origin in its compiled-default form: [color] and
 * [size] packed, bit 8 of [defaults] leaves alpha at 1, 64 the scope's default blend mode.
 */
fun ComposeDrawScope.Companion.drawColorRect(
    scope: ComposeDrawScope,
    color: Long,
    size: Long,
    alpha: Float,
    blendMode: Int,
    defaults: Int,
) {
    scope.drawRect(
        color = Color(color.toULong()),
        topLeft = Offset.Zero,
        size = Size(size),
        alpha = if (defaults and 8 != 0) 1.0f else alpha,
        blendMode = if (defaults and 64 != 0) ComposeDrawScope.DefaultBlendMode else BlendMode(blendMode),
    )
}
