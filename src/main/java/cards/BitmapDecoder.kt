package cards

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer

/** Material 3 card defaults in their compiled form, under the name the passport cards use. */
object BitmapDecoder {
    /** CardDefaults.cardColors(containerColor) over a packed colour. */
    @JvmStatic
    fun cardColors(containerColor: Long, composer: Composer, changed: Int): CardColors =
        CardStyles.colors(containerColor, composer, changed)

    /** CardDefaults.cardElevation(defaultElevation) (dp as a float); [mask] leaves the other states at their defaults. */
    @JvmStatic
    fun cardElevation(defaultElevation: Float, mask: Int): CardElevation =
        cardElevation(defaultElevation, 0f, 0f, 0f, 0f, 0f, mask)
}
