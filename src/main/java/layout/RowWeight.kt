@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/** RowScope.weight in its compiled form: the modifier takes an equal share of the row's free width. */
object RowWeight {
    /** Modifier.weight(1f, fill = true) inside a Row. */
    @JvmStatic
    fun fill(modifier: Modifier): Modifier = modifier.then(LayoutWeightElement(1.0f, true))
}
