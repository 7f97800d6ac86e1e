package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import layoutcore.BoxPolicies

/** Compose's Box pieces in their compiled form. */
object Boxes {
    /** The Box measure policy for [alignment]. */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints)

    /** A Box with no content (Box(modifier)). */
    fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) {
        BoxPolicies.box(modifier, composer, changed)
    }
}
