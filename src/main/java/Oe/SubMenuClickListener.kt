package Oe

import android.view.View
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexSubMenuView

/**
 * Click listener of the collage cell sub-menu's buttons; [kind] names the button (0 cancel,
 * 1 apply, 2 swap, 3 scale, 4 delete, 5 zoom, 6 colour). Each click goes to the callbacks set on
 * the sub-menu at the moment of the click.
 */
class SubMenuClickListener(private val view: MineBexSubMenuView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val callbacks = view.callbacks ?: return
        when (kind) {
            0 -> callbacks.onItemCancel()
            1 -> callbacks.onItemApply()
            2 -> callbacks.onItemSwap()
            3 -> callbacks.onItemScale()
            4 -> callbacks.onItemDelete()
            5 -> callbacks.onItemZoom()
            else -> callbacks.onItemColor()
        }
    }
}
