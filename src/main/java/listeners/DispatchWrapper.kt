package listeners

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import ixvelio.app.remove.screen.expression.AiExpressionStyleView

/**
 * Image request listener of a style tile's thumbnail ([kind] 10): the tile shows its loading shade while the
 * thumbnail loads and hides it once the load ends, whether it succeeded or failed.
 */
class DispatchWrapper(@JvmField val target: Any, @JvmField val kind: Int) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = loadEnded()

    override fun onError(request: ImageRequest, result: ErrorResult) = loadEnded()

    private fun loadEnded() {
        (target as AiExpressionStyleView).binding.f.visibility = View.GONE
    }
}
