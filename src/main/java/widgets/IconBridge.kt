package widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material 3 Icon(painter) under a plain JVM name, with the tint as a packed colour, so its compiled
 * form (composer, changed, defaults) can be called from Java; see [IconViews]. A null modifier takes
 * the default; tint defaults to the content colour.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("painterIcon")
fun PainterIconBridge(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier ?: Modifier, tint = Color(tint.toULong()))
}

/** Material 3 Icon(imageVector) in the same form; see [PainterIconBridge]. */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("vectorIcon")
fun VectorIconBridge(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier ?: Modifier, tint = Color(tint.toULong()))
}
