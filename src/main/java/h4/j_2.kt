package h4

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Coil's request listener under its shrunk name, picked by [kind]; kind 18 is a LUT filter item
 * ([menu.LutFilterItemView]): its progress bar (id 2131362912) goes once the preview has loaded or
 * failed.
 */
class j_2(private val target: Any, private val kind: Int) : ImageRequest.Listener {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) = done()

    override fun onError(request: ImageRequest, result: ErrorResult) = done()

    private fun done() {
        if (kind == 18) (target as View).findViewById<View>(2131362912)?.visibility = View.GONE
    }
}
