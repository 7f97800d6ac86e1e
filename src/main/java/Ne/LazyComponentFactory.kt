package Ne

import Te.PickerRouter
import ixvelio.app.remove.screen.minebex.MineBexActivity

/**
 * Builds, on first use, the router that sends an image picked on the collage screen on to its
 * screen; the collage view model handles the picked image. The collage screen asks for kind 0.
 */
class LazyComponentFactory(private val activity: MineBexActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = PickerRouter(activity, activity.viewModel, false, null)
}
