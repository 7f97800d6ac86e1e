/*
 * Makes Lottie's LottieAnimation composable callable from Java as one static function whose
 * parameters are all positional, so Helpers.lottieAnimation can forward its values one for one.
 * Every argument reaches LottieAnimation unchanged except the two nullable policies, which are
 * swapped for AUTOMATIC before the call.
 */
package misc

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

/** Lottie's LottieAnimation composable in a form Java callers can reach (see Helpers.lottieAnimation). */
object LottieViews {
    /** LottieAnimation(composition, progress, ...); a null render mode or async-update policy keeps Lottie's default. */
    @Composable
    @JvmStatic
    fun animation(
        composition: LottieComposition?,
        progress: () -> Float,
        modifier: Modifier,
        outlineMasksAndMattes: Boolean,
        applyOpacityToLayers: Boolean,
        enableMergePaths: Boolean,
        renderMode: RenderMode?,
        maintainOriginalImageBounds: Boolean,
        dynamicProperties: LottieDynamicProperties?,
        contentScale: ContentScale,
        clipToCompositionBounds: Boolean,
        clipTextToBoundingBox: Boolean,
        fontMap: Map<String, Typeface>?,
        asyncUpdates: AsyncUpdates?,
    ) {
        // All fourteen arguments are passed by name, so their order here does not have to match
        // LottieAnimation's parameter order. The two elvis fallbacks are the only places a value
        // is changed, and progress is forwarded as the lambda itself rather than as a number read
        // now.
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = modifier,
            outlineMasksAndMattes = outlineMasksAndMattes,
            applyOpacityToLayers = applyOpacityToLayers,
            enableMergePaths = enableMergePaths,
            renderMode = renderMode ?: RenderMode.AUTOMATIC,
            maintainOriginalImageBounds = maintainOriginalImageBounds,
            dynamicProperties = dynamicProperties,
            contentScale = contentScale,
            clipToCompositionBounds = clipToCompositionBounds,
            clipTextToBoundingBox = clipTextToBoundingBox,
            fontMap = fontMap,
            asyncUpdates = asyncUpdates ?: AsyncUpdates.AUTOMATIC,
        )
    }
}
