/*
 * Handles clicks on the blur-background screen, where kind chooses the action: 0 clears the view
 * model's filter selection and hides the intensity slider group, and any other value opens the
 * mask editor with the image and mask Uris through the activity's result launcher.
 */
package ixvelio.app.remove.screen.blurbg

import android.content.Intent
import android.view.View
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity

internal class BlurBgClickListener(
    private val activity: BlurBgActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(activity) { // clears the selected filter
                viewModel.selectFilter(null)
                binding.intensitySliderGroup.visibility = View.GONE
            }

            else -> with(activity) { // opens the mask editor
                val maskUri = viewModel.maskUri
                // With no mask yet there is nothing to edit, so the click does nothing.
                if (maskUri == null) return
                val originalUri = viewModel.imageUri.value
                val intent = android.content.Intent(this, EditMaskActivity::class.java)
                intent.putExtra("extra_image_uri", originalUri)
                intent.putExtra("extra_mask_uri", maskUri)
                editMaskLauncher.launch(intent)
            }
        }
    }
}
