package app.remove.bindings

import zoom.ZoomTarget
import zoom.ZoomUpdate

/**
 * Builds one frame of an animated zoom/pan (ZoomLayout's MatrixUpdate.obtain): [wrap] hands a fresh
 * [ZoomUpdate] to the builder (e.g. the zoom animation's DispatchingLambda) and returns what it built.
 */
object SplashNavigateState {
    @JvmStatic
    fun wrap(builder: (ZoomUpdate) -> Any?): ZoomTarget {
        val update = ZoomUpdate()
        builder(update)
        return update.build()
    }
}
