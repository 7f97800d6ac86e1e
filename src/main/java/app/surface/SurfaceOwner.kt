package app.surface

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import app.core.ActionCallback
import app.core.SwitchRunnable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A SurfaceTexture-backed video output shared with the players of [listeners] (as media3's
 * SphericalGLSurfaceView holds it): [attach] hands the new surface to every player, [release]
 * detaches and frees it on [handler] (SwitchRunnable kind 14).
 */
class SurfaceOwner(private val handler: Handler) {
    val listeners: Any = CopyOnWriteArrayList<ActionCallback>()
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null

    @Suppress("UNCHECKED_CAST")
    fun attach(texture: SurfaceTexture) {
        val oldTexture = surfaceTexture
        val oldSurface = surface
        val newSurface = Surface(texture)
        surfaceTexture = texture
        surface = newSurface
        for (listener in listeners as CopyOnWriteArrayList<ActionCallback>) {
            listener.host.setOutputSurface(newSurface)
        }
        oldTexture?.release()
        oldSurface?.release()
    }

    fun release() {
        handler.post(SwitchRunnable(this, 14))
    }
}
