package app.remove.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import lambdas.invokeComposable

/** Compose helpers and shared caches of the app's composables, under the holder name their callers use. */
object ComposeUtilsKt {

    /** The bitmap the selection handle shape is last rendered into (reused while large enough). */
    @JvmStatic
    var cachedRenderer: ImageBitmap? = null

    /** The canvas over [cachedRenderer]. */
    @JvmStatic
    var cachedBitmapHolder: Canvas? = null

    /** The draw scope the handle shape is drawn with. */
    @JvmStatic
    var cachedTextureHolder: CanvasDrawScope? = null

    /**
     * animateLottieCompositionAsState(composition, iterations = [iterations]) with a defaults mask
     * (bit 6 leaves the iteration count at one): plays the animation and gives its progress.
     */
    @JvmStatic
    fun animateProgress(composition: LottieComposition?, iterations: Int, composer: Composer, defaults: Int): LottieAnimationState {
        var state: LottieAnimationState? = null
        invokeComposable(composer) {
            state = animateLottieCompositionAsState(
                composition = composition,
                iterations = if (defaults and 64 != 0) 1 else iterations,
            )
        }
        return state!!
    }
}
