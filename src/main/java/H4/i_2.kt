package H4

import android.content.Context
import android.widget.ImageView
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Coil's `ImageRequest.Builder` under its shrunk name: the fields callers set ([c] the data, [m]
 * whether hardware bitmaps are allowed, [o] the memory and [p] the disk cache policy) and the
 * target and placeholder set through [f] and [c] are handed to the real builder by [a].
 */
class i_2(private val context: Context) {
    /** The data to load: a URL, path, file, uri or bitmap. */
    @JvmField
    var c: Any? = null

    /** Whether the result may be a hardware bitmap; false when the pixels are read afterwards. */
    @JvmField
    var m: Boolean = true

    /** The memory cache policy; Coil's default when null. */
    @JvmField
    var o: CachePolicy? = null

    /** The disk cache policy; Coil's default when null. */
    @JvmField
    var p: CachePolicy? = null

    /** The size to load at; Coil's default when null. */
    @JvmField
    var i: coil.size.Size? = null

    /** The target told of the load's start, result and error. */
    @JvmField
    var d: coil.target.Target? = null

    /** Told when the load starts, succeeds or fails. */
    @JvmField
    var e: ImageRequest.Listener? = null

    private var target: ImageView? = null
    private var placeholderRes: Int? = null

    /** Loads the result into [imageView]. */
    fun f(imageView: ImageView): i_2 {
        target = imageView
        return this
    }

    /** Shows the drawable [drawableRes] while loading. */
    fun c(drawableRes: Int): i_2 {
        placeholderRes = drawableRes
        return this
    }

    /** The result's pixels are read afterwards: no hardware bitmap. */
    fun e(): i_2 {
        m = false
        return this
    }

    /** Builds the request. */
    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context)
            .data(c)
            .allowHardware(m)
        o?.let { builder.memoryCachePolicy(it) }
        p?.let { builder.diskCachePolicy(it) }
        target?.let { builder.target(it) }
        i?.let { builder.size(it) }
        d?.let { builder.target(it) }
        placeholderRes?.let { builder.placeholder(it) }
        e?.let { builder.listener(it) }
        return builder.build()
    }
}
