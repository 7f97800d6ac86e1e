package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** LazyLayoutScrollDeltaBetweenPasses' file-level values under their obfuscated names. */
object M_2 {
    /** DeltaThresholdForScrollAnimation: a scroll delta between passes at or below this is not animated. */
    @JvmStatic
    val a: Dp = 1.dp
}
