package support

import android.view.View
import android.graphics.Bitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.view.doOnLayout

/** Small Kotlin helpers under the names the fragments call them by. */
object LazyFactory {

    /** lazy(mode, initializer). */
    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /** Runs [action] with [view] once it is laid out (View.doOnLayout). */
    @JvmStatic
    fun attach(view: View, action: (View) -> Any?) {
        view.doOnLayout { action(it) }
    }

    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /** Draws [bitmap] unscaled at the origin of the draw area (Canvas.drawBitmap on the native canvas). */
    @JvmStatic
    fun drawBitmap(scope: DrawScope, bitmap: Bitmap) {
        scope.drawIntoCanvas { it.nativeCanvas.drawBitmap(bitmap, 0f, 0f, null) }
    }
}
