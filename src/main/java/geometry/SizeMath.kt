@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.Size

/** Compose Size arithmetic on the packed Long form compiled callers hold sizes in. */
object SizeMath {
    /** [size] scaled by [scale] on both axes (Size.times), packed. */
    @JvmStatic
    fun times(size: Long, scale: Float): Long = (Size(size) * scale).packedValue
}
