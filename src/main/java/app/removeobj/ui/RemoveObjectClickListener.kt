/*
 * Routes clicks by a type code set at construction. Type 0 shows a loading message and hands the
 * pad view's selected ids, object types, brush and restore bitmaps and both stroke flags to the
 * view model's erase. Any other type hides the onboarding tooltip.
 */
package app.removeobj.ui

import android.view.View
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class RemoveObjectClickListener(private val activity: RemoveObjectActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.showLoading(activity.getString(R.string.remove_obj_removing))
                activity.viewModel.submitErase(
                    activity.binding.padView.selectedIds,
                    activity.binding.padView.selectedObjectTypes,
                    activity.binding.padView.brushBitmap,
                    activity.binding.padView.restoreMaskBitmap,
                    activity.binding.padView.binding.drawingView.hasBrushStrokes(),
                    activity.binding.padView.binding.drawingView.hasRestoreStrokes(),
                )
                // Brush state is cleared as soon as the erase is submitted, without waiting for it
                // to finish.
                activity.viewModel.clearBrushState()
            }
            else -> activity.onboardingTooltip?.setShown(false)
        }
    }
}
