package support

import android.view.View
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
}
