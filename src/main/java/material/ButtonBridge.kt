package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Material 3's clickable Surface under a plain JVM name, so its compiled form (..., composer, changed,
 * defaults) can be called from Java; see [Buttons]. A null modifier takes the default.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("button")
fun ButtonBridge(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = Color.Unspecified,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = enabled,
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        border = border,
        interactionSource = interactionSource,
        content = content,
    )
}

/** Material 3 Icon(painter) under a plain JVM name; see [Icons]. A null modifier takes the default. */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("icon")
fun IconBridge(
    painter: androidx.compose.ui.graphics.painter.Painter,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Color = androidx.compose.material3.LocalContentColor.current,
) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier, tint)
}
