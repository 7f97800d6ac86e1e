package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Compose's Row measure policy in its compiled form, under the name some layouts call it by. */
object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        layoutcore.RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
