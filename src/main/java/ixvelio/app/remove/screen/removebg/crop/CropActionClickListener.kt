/*
 * Handles taps on the crop screen's done and close buttons, picking the path by the action flag:
 * true crops the view model to the crop view's current rectangle, false pops the back stack. Each
 * path then logs its own analytics event with an empty bundle.
 */
package ixvelio.app.remove.screen.removebg.crop

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController

class CropActionClickListener(private val fragment: CropImageFragment, private val action: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            true -> {
                // The listener is attached in onViewCreated, so binding is normally set when a
                // click arrives.
                val layoutQuad = fragment.binding!!.cropView.cropRect
                val viewModel = fragment.viewModel
                viewModel.crop(layoutQuad)
                Bundle().apply {
                    AnalyticsHolder.analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_DONE", this)
                }
            }
            else -> {
                fragment.findNavController().popBackStack()
                Bundle().apply {
                    AnalyticsHolder.analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_CLOSE", this)
                }
            }
        }
    }
}
