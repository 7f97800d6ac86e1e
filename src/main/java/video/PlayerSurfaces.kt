package video

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import lambdas.invokeComposable

/** A surface that shows a Media3 player's video in a composition (as Media3's PlayerSurface). */
object PlayerSurfaces {
    /** Surface type of a SurfaceView. */
    const val SURFACE_TYPE_SURFACE_VIEW = 1

    /** Surface type of a TextureView (it can be clipped and animated like any view). */
    const val SURFACE_TYPE_TEXTURE_VIEW = 2

    /**
     * Shows [player]'s video in [modifier]'s bounds on a view of [surfaceType]; the player renders
     * into it while it is shown and lets go of it when the view leaves.
     */
    @JvmStatic
    fun playerSurface(player: Player?, modifier: Modifier, surfaceType: Int, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            AndroidView(
                factory = { context ->
                    if (surfaceType == SURFACE_TYPE_TEXTURE_VIEW) TextureView(context) else SurfaceView(context)
                },
                modifier = modifier,
                onReset = { view -> clear(player, view) },
                onRelease = { view -> clear(player, view) },
                update = { view ->
                    when (view) {
                        is TextureView -> player?.setVideoTextureView(view)
                        is SurfaceView -> player?.setVideoSurfaceView(view)
                    }
                },
            )
        }

    private fun clear(player: Player?, view: View) {
        when (view) {
            is TextureView -> player?.clearVideoTextureView(view)
            is SurfaceView -> player?.clearVideoSurfaceView(view)
        }
    }
}
