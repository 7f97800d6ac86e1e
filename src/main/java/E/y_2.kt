/*
 * Gives Column's measure policy a static entry point, handing all four arguments unchanged to
 * ColumnPolicies.
 */
package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import layoutcore.ColumnPolicies

/** Compose's Column measure policy (ColumnKt.columnMeasurePolicy) under its obfuscated name. */
object y_2 {
    /**
     * Mirrors the Row form with axes swapped: vertical arrangement, horizontal alignment.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
