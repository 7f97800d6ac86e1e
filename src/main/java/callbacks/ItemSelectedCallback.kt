package callbacks

import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView

/**
 * Item taps of an adjust menu, by [kind]; kind 11 is [AdjustMenuView]: the tapped item (already
 * selected by the controller) takes the slider and is reported to the menu's listener.
 */
class ItemSelectedCallback(private val target: Any, private val kind: Int) : (AdjustItem) -> Unit {
    override fun invoke(item: AdjustItem) {
        when (kind) {
            11 -> {
                val view = target as AdjustMenuView
                view.updateSlider(item)
                view.adjustListener?.onAdjustItemSelected(item)
            }
            else -> error("Unknown item callback kind $kind")
        }
    }
}
