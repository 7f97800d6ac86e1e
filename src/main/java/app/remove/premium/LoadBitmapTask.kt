/*
 * Decodes the image at the uri and passes it, with the given view and the view with id 2131363459,
 * to c_2.L.
 */
package app.remove.premium

import android.net.Uri
import android.view.View
import app.util.ImageLoader
import com.bumptech.glide.c_2

class LoadBitmapTask(
    private val activity: BaseActivity,
    private val uri: Uri,
    private val glide: View
) {
    suspend fun run() {
        val bitmap = ImageLoader.loadBitmap(activity, uri)
        // A failed load (null) or a missing view makes the task end without doing anything.
        bitmap?.let { loadedBitmap ->
            activity.findViewById<View?>(2131363459)
                ?.let { c_2.L(it, glide,
                    loadedBitmap
                ) }
        }
    }
}
