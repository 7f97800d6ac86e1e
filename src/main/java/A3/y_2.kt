package A3

import android.animation.ValueAnimator
import java.lang.reflect.Method

/**
 * Media3's PlayerControlViewLayoutManager (package-private) under its shrunk name, as the overflow
 * buttons' click reads it: [g] restarting the auto-hide timer, [q] and [r] the animators that show
 * and hide the overflow bar.
 */
class y_2(private val manager: Any) {

    /** PlayerControlViewLayoutManager.resetHideCallbacks. */
    fun g() {
        method("resetHideCallbacks").invoke(manager)
    }

    /** The overflow bar's show animation (overflowShowAnimator). */
    val q: ValueAnimator get() = declaredField(MANAGER_CLASS, "overflowShowAnimator").get(manager) as ValueAnimator

    /** The overflow bar's hide animation (overflowHideAnimator). */
    val r: ValueAnimator get() = declaredField(MANAGER_CLASS, "overflowHideAnimator").get(manager) as ValueAnimator

    private fun method(name: String): Method =
        MANAGER_CLASS.getDeclaredMethod(name).apply { isAccessible = true }

    private companion object {
        val MANAGER_CLASS: Class<*> = Class.forName("androidx.media3.ui.PlayerControlViewLayoutManager")
    }
}
