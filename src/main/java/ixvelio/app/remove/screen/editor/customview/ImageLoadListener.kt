package ixvelio.app.remove.screen.editor.customview

import callbacks.PreviewCallback
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Hands the end of a preview image load on to [callback]: loaded on success, not loaded on error.
 * [kind] names the preview it was made for (1: the image preview's picture).
 */
class ImageLoadListener(
    private val callback: PreviewCallback,
    @JvmField val kind: Int,
) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        callback.onPreviewLoaded(true)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        callback.onPreviewLoaded(false)
    }
}
