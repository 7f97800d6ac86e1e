package measure

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/** Compose UI's bounds helpers in the form compiled callers use. */
object BoundsHelpers {
    /** The rectangle [coordinates] cover in their own space: the origin to their size. */
    @JvmStatic
    fun bounds(coordinates: LayoutCoordinates): Rect = Rect(androidx.compose.ui.geometry.Offset.Zero, coordinates.size.toSize())
}
