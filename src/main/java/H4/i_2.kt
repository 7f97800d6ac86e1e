package H4

import android.content.Context
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Coil's `ImageRequest.Builder` under its shrunk name: the fields callers set ([c] the data, [m]
 * whether hardware bitmaps are allowed, [p] the disk cache policy) are handed to the real builder
 * by [a].
 */
class i_2(private val context: Context) {
    /** The data to load: a URL, path, file, uri or bitmap. */
    @JvmField
    var c: Any? = null

    /** Whether the result may be a hardware bitmap; false when the pixels are read afterwards. */
    @JvmField
    var m: Boolean = true

    /** The disk cache policy; Coil's default when null. */
    @JvmField
    var p: CachePolicy? = null

    /** Builds the request. */
    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context)
            .data(c)
            .allowHardware(m)
        p?.let { builder.diskCachePolicy(it) }
        return builder.build()
    }
}
