package W

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Material 3's HorizontalDivider under a plain JVM name, with the thickness in dp as a float and the
 * color packed in a long, so its compiled form can be called from Java; see [X0_2]. Each default
 * is the library's own.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("horizontalDivider")
fun DividerBridge(
    modifier: Modifier? = Modifier,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.value.toLong(),
) {
    HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong()))
}
