/*
 * Waits 100 ms, then passes the view with id 2131363459, the magnifier source and the bitmap to
 * c_2.L. It is a suspend function type, so it can be launched directly as a coroutine body.
 */
package app.remove.premium

import android.graphics.Bitmap
import android.view.View
import app.magnifier.MagnifierSource
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedBitmapSetter(
    private val activity: BaseActivity,
    private val bitmapLoader: MagnifierSource,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {
    /** The delayed set as a coroutine body (the preview collector launches it). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(100L)

        // If the activity has no such view, the bitmap is dropped without error.
        activity.findViewById<View?>(2131363459)
            ?.let { c_2.L(it, bitmapLoader,
                bitmap
            ) }
    }
}
