package imageload

import android.graphics.drawable.Drawable

/** Receives the stages of an image load: placeholder, result or error drawable. */
interface ImageTarget {
    fun onStart(placeholder: Drawable?)

    fun onSuccess(drawable: Drawable?)

    fun onError(error: Drawable?)
}
