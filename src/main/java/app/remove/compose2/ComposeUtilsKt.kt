package app.remove.compose2

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import ixvelio.app.remove.screen.crop.AspectRatio
import ixvelio.app.remove.screen.crop.AspectRatioAva
import ixvelio.app.remove.screen.crop.AspectRatioFlip
import ixvelio.app.remove.screen.crop.AspectRatioFree
import ixvelio.app.remove.screen.crop.AspectRatioOriginal
import ixvelio.app.remove.screen.crop.AspectRatioPost
import ixvelio.app.remove.screen.crop.AspectRatioRotate
import ixvelio.app.remove.screen.crop.AspectRatioStory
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

    /**
     * LazyVerticalGrid in the compiled form its Java callers use; a null state, fling behaviour or overscroll
     * effect takes the grid's remembered default.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun grid(
        columns: androidx.compose.foundation.lazy.grid.GridCells,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        state: androidx.compose.foundation.lazy.grid.LazyGridState? = null,
        contentPadding: androidx.compose.foundation.layout.PaddingValues =
            androidx.compose.foundation.layout.PaddingValues(),
        reverseLayout: Boolean = false,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical =
            androidx.compose.foundation.layout.Arrangement.Top,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal =
            androidx.compose.foundation.layout.Arrangement.Start,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior? = null,
        userScrollEnabled: Boolean = true,
        overscrollEffect: androidx.compose.foundation.OverscrollEffect? = null,
        content: androidx.compose.foundation.lazy.grid.LazyGridScope.() -> Unit,
    ) {
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns = columns,
            modifier = modifier,
            state = state ?: androidx.compose.foundation.lazy.grid.rememberLazyGridState(),
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            userScrollEnabled = userScrollEnabled,
            overscrollEffect = overscrollEffect ?: androidx.compose.foundation.rememberOverscrollEffect(),
            content = content,
        )
    }

    /** [animateProgress] as the state class Java callers name (animations.ProgressState). */
    @JvmStatic
    fun lottieProgress(composition: LottieComposition?, iterations: Int, composer: Composer, defaults: Int): animations.ProgressState =
        animations.ProgressState(animateProgress(composition, iterations, composer, defaults))

    /**
     * The crop screen's menu: rotate and flip first, then the aspect ratio presets (the photo's
     * own, free, and the social formats).
     */
    @JvmStatic
    val cropRatios: List<AspectRatio>
        get() = listOf(
            AspectRatioRotate.rotate,
            AspectRatioFlip.flip,
            AspectRatioOriginal.original,
            AspectRatioFree.free,
            AspectRatioAva.ava,
            AspectRatioPost.post,
            AspectRatioStory.story,
        )

    /**
     * Writes [value] to [parcel] behind an int flag (1 present, 0 absent), the layout
     * readNullableParcelable reads back.
     */
    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
