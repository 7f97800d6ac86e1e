package uihelper

import android.view.View
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/** Screen changes the enhance screen makes as its content comes and goes. */
object ActivityUi {
    /** The result is shown: the actions (variants, deviation, continue) come back. */
    fun onContentShown(activity: EnhanceImageActivity) {
        activity.binding.actionLayout.visibility = View.VISIBLE
    }
}
