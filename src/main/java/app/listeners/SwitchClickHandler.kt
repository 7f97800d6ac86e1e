package app.listeners

import app.removeobj.ui.RemoveObjectCallback
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/**
 * Click handler of a switch view: kind 3 hands the remove-object screen's super-erase switch
 * click to its [callback] with the switch's new checked state.
 */
class SwitchClickHandler(
    private val kind: Int,
    private val callback: RemoveObjectCallback,
    private val activity: RemoveObjectActivity,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        callback.invoke(checked)
    }
}
