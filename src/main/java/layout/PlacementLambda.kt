@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.ui.layout.Placeable

/**
 * A pager's page placement (kind 1): each of the positioned [pages] is placed in the scope, in
 * order, as Compose's measurePager does inside its motion-frame-of-reference placement.
 */
class PlacementLambda(val kind: Int, val pages: List<*>) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        for (index in pages.indices) {
            (pages[index] as MeasuredPage).place(scope)
        }
    }
}
