/*
 * Handles clicks for several collage-screen controls and chooses what to do from an action code
 * fixed when the listener is built.
 */
package minebex

import android.view.View
import app.passport.ui.PremiumPlanNavigator
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView

internal class MineBexClickListener(
    private val activity: MineBexActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any code other than 0 or 1 opens the premium plan screen.
        when (action) {
            // The cast fails if canvasView is another view type.
            0 -> with(activity.binding.canvasView as MineBexCanvasView) {
                clearSelection()
            }

            1 -> activity.viewStubController?.setShown(false)
            else -> activity.startActivity(
                PremiumPlanNavigator.createIntent(
                    context = activity,
                    source = "select_template"
                )
            )
        }
    }
}
