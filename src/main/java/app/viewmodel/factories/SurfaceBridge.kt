package app.viewmodel.factories

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material 3's clickable Surface under a plain JVM name, with colors packed in longs and the tonal
 * elevation in dp as a float, so its compiled form can be called from Java; see [Button2]. The
 * shadow elevation stays at the library's default; a null modifier or shape takes the default too.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("clickableSurface")
fun SurfaceBridge(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = enabled,
        shape = shape ?: RectangleShape,
        color = Color(color.toULong()),
        contentColor = Color(contentColor.toULong()),
        tonalElevation = tonalElevation.dp,
        border = border,
        interactionSource = interactionSource,
        content = content,
    )
}
