/*
 * Renders one card of a lazy feed row. For the given index it draws items[index] through
 * FeedItemContent, with a modifier built from spacing and the section's aspect ratio, and it uses
 * grid mode when the section shows fewer than 3 cards.
 */
package app.ui

import androidx.compose.runtime.o_2
import callbacks.ItemRenderer
import callbacks.ValueCallback2
import lazylayout.LazyItemScope
import ui.Modifier
import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.data.HomeFeedSectionConfig
import app.remove.compose2.FeedItemContent

class FeedItemCardContent(
    val items: List<FeedItemData>,
    val section: HomeFeedSectionConfig,
    val onItemClick: ValueCallback2,
    val spacing: Float
) : Lambda<Any?>(4), ItemRenderer {

    override fun render(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as o_2
        val flags = (p4 as Number).toInt()
        var changed = flags
        if (flags and 6 == 0)
            changed = changed or if (composer.g(scope)) 4 else 2
        if (flags and 48 == 0)
            changed = changed or if (composer.e(index)) 32 else 16
        // Example: flags 0, with composer.g and composer.e both false, gives changed 2 or 16 = 18.
        // Since 18 and 147 is 18, not 146, K receives true as its second argument. items[index]
        // throws if the index is out of range.
        if (composer.K(changed and 1, changed and 147 != 146)) {
            val item      = items[index]
            val gridMode  = section.layout.cardsVisible.toInt() < 3
            composer.T(878350679)
            val m1  = androidx.compose.foundation.layout.d_2.m(Modifier, spacing)
            val m2  = androidx.compose.foundation.layout.a_2.a(m1, section.layout.aspectRatioFloat)
            FeedItemContent(gridMode, item, onItemClick, m2, composer, 0)
            composer.p(false)
        } else {
            composer.N()
        }

        return Unit
    }
}
