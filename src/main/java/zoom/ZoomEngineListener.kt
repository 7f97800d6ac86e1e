package zoom

import android.graphics.Matrix

/**
 * A zoom engine listener under the app's names: matrix updates arrive as [onTransformChanged] and
 * idle notifications as [onEngineAttached].
 */
interface ZoomEngineListener : com.otaliastudios.zoom.ZoomEngine.Listener {
    fun onTransformChanged(engine: ZoomEngine, matrix: Matrix)

    fun onEngineAttached(engine: ZoomEngine)

    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) = onTransformChanged(engine, matrix)

    override fun onIdle(engine: ZoomEngine) = onEngineAttached(engine)
}
