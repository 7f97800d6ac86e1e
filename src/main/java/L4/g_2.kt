package L4

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * Coil's image target under its shrunk name: [d] on start, [n] on error, [c] on success, and [s]
 * the drawable it shows now.
 */
interface g_2 : Target {
    fun c(result: Drawable)

    fun d(drawable: Drawable?)

    fun n(drawable: Drawable?)

    fun s(): Drawable?

    override fun onStart(placeholder: Drawable?) = d(placeholder)

    override fun onError(error: Drawable?) = n(error)

    override fun onSuccess(result: Drawable) = c(result)
}
