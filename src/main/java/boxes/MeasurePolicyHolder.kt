@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package boxes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import lambdas.invokeComposable

/** Compose's Box pieces in the form the decompiled layouts use. */
object MeasurePolicyHolder {
    /** The Box measure policy for [alignment] (cached for the common alignments). */
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** An empty Box(modifier). */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = invokeComposable(composer) {
        Box(modifier)
    }
}
