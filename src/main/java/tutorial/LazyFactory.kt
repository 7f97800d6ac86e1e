package tutorial

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/** Opens the remove-object screen's tools tutorial (its AI and brush pages). */
object LazyFactory {
    @JvmStatic
    fun showTutorial(activity: RemoveObjectActivity) = activity.showToolsTutorial()
}
