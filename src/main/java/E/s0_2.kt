/*
 * Gives Row's measure policy a static entry point, handing all four arguments unchanged to
 * RowPolicies.
 */
package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import layoutcore.RowPolicies

/** Compose's Row measure policy (RowKt.rowMeasurePolicy) under its obfuscated name. */
object s0_2 {
    /**
     * The composer and its changed bits go straight through; this object adds no caching of its
     * own.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
