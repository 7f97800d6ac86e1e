package layouts

import androidx.compose.foundation.layout.Arrangement

/** Compose's Arrangement constants, under the names their callers read them by. */
object Arrangements {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy([space] dp), for both rows and columns. */
    @JvmStatic
    fun spacedBy(space: Float): SpacedArrangement = SpacedArrangement(space)
}
