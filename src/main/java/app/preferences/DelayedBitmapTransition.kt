/*
 * Waits 100 ms, then passes the view ImageLoader finds for this fragment, the holder and the
 * bitmap to c_2.L, skipping the call if no view is found.
 */
package app.preferences

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import app.util.ImageLoader
import kotlinx.coroutines.delay

suspend fun Fragment.delayedBitmapTransition(
    holder: View,
    bitmap: Bitmap
) {
    // The delay is cancellable, so cancelling the coroutine here skips the rest.
    delay(timeMillis = 100L)
    val inMemory = ImageLoader.findView(this)
    if(inMemory != null) {
        com.bumptech.glide.c_2.L(inMemory,holder,bitmap)
    }
}
