package widgets

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Material 3's indeterminate CircularProgressIndicator(modifier, color, strokeWidth) under a plain
 * JVM name, with the colour packed and the stroke in dp as a float; see [ProgressIndicators].
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("circularProgress")
fun CircularProgressBridge(modifier: Modifier, color: Long, strokeWidth: Float) {
    CircularProgressIndicator(modifier = modifier, color = Color(color.toULong()), strokeWidth = strokeWidth.dp)
}
