package theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Material 3 colour defaults over colours in their packed Long form, under plain JVM names so Java
 * facades can call their compiled form (composer, changed, defaults).
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("buttonColors")
fun ButtonColorsBridge(containerColor: Long, contentColor: Long = Color.Unspecified.value.toLong()): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()))

/** CardDefaults.cardColors(containerColor) over a packed colour. */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("cardColors")
fun CardColorsBridge(containerColor: Long): CardColors =
    CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))
