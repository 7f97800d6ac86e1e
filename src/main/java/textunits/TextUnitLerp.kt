package textunits

import androidx.compose.ui.unit.TextUnit

/** TextUnit interpolation, under the name the text-indent interpolation uses. */
object TextUnitLerp {
    /** The TextUnit [fraction] of the way from [start] to [stop] (both must have the same type). */
    @JvmStatic
    fun lerp(start: TextUnit, stop: TextUnit, fraction: Float): TextUnit =
        androidx.compose.ui.unit.lerp(start, stop, fraction)
}
