package E

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import layoutcore.BoxPolicies

/** Compose's Box measure policy (BoxKt.maybeCachedBoxMeasurePolicy) under its obfuscated name. */
object r_2 {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints)
}
