package cards

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Material 3's CardDefaults.cardColors(containerColor) with the colour packed, for Java callers. */
object CardColorsFactory {
    @JvmStatic
    @Composable
    fun colors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))
}
