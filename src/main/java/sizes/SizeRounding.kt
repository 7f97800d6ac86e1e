@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sizes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.roundToIntSize

/** Compose's Size rounding on packed values. */
object SizeRounding {
    /** [size] (a packed Size) rounded to whole pixels (Size.roundToIntSize): width in the high 32 bits, height in the low. */
    @JvmStatic
    fun toIntSize(size: Long): Long = Size(size).roundToIntSize().packedValue
}
