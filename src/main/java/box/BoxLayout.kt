package box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Compose's Box measure policy (BoxKt.maybeCachedBoxMeasurePolicy), under the name the ad banner reads it by; see [E.r_2]. */
object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        E.r_2.d(alignment, propagateMinConstraints)
}
