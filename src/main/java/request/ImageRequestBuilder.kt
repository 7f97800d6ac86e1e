package request

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.SizeResolver

/**
 * Coil's ImageRequest.Builder in the form the main editor writes it: [data] and [sizeResolver] as
 * properties, with [resetResolvedValues] applying the size resolver (Coil's size() drops the size,
 * scale and lifecycle worked out for an earlier target).
 */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    var data: Any? = null
        set(value) {
            field = value
            builder.data(value)
        }

    var sizeResolver: SizeResolver? = null

    /** Told of the request's start, success, error and cancellation. */
    var listener: ImageRequest.Listener? = null
        set(value) {
            field = value
            builder.listener(value)
        }

    fun resetResolvedValues() {
        sizeResolver?.let { builder.size(it) }
    }

    /** Loads the result into [imageView]. */
    fun target(imageView: ImageView) {
        builder.target(imageView)
    }

    fun build(): ImageRequest = builder.build()
}
