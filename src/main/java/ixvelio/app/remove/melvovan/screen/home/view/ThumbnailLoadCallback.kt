/*
 * A Coil request callback: TemplateItemView.bindItem passes one instance as onError (kind 0) and
 * another as onSuccess (kind 1). Both hide the progress spinner, and only the error path swaps in
 * a placeholder image.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import ixvelio.app.remove.R

// kind 0 handles a failed thumbnail load, any other kind a successful one
class ThumbnailLoadCallback(@JvmField val view: TemplateItemView, @JvmField val kind: Int) :
    (ImageRequest, Any) -> Unit {
    override fun invoke(p1: ImageRequest, p2: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when kind does not match the result it is
                // given.
                p2 as ErrorResult
                view.binding.thumbnail.setImageResource(R.drawable.bkg_empty_image)
                view.binding.progress.visibility = View.GONE
            }

            else -> {
                p2 as SuccessResult
                view.binding.progress.visibility = View.GONE
            }
        }
    }
}
