/*
 * Lets callers that pass the composer and change flags themselves use Lottie's LottieAnimation:
 * animation runs the composable inside invokeComposable with the given composer and hands each
 * argument to the matching named parameter.
 */
package lottieui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties
import lambdas.invokeComposable

/** Lottie's LottieAnimation(composition, progress, ...) in the explicit-composer form. */
object LottieViews {
    /**
     * LottieAnimation(composition, progress, modifier, outlineMasksAndMattes, applyOpacityToLayers,
     * enableMergePaths, renderMode, maintainOriginalImageBounds, dynamicProperties, contentScale,
     * clipToCompositionBounds, clipTextToBoundingBox, fontMap, asyncUpdates); null arguments take
     * Lottie's defaults.
     */
    @JvmStatic
    fun animation(
        composition: LottieComposition?,
        progress: () -> Float,
        modifier: Modifier?,
        outlineMasksAndMattes: Boolean,
        applyOpacityToLayers: Boolean,
        enableMergePaths: Boolean,
        renderMode: RenderMode?,
        maintainOriginalImageBounds: Boolean,
        dynamicProperties: LottieDynamicProperties?,
        contentScale: ContentScale?,
        clipToCompositionBounds: Boolean,
        clipTextToBoundingBox: Boolean,
        fontMap: Map<String, android.graphics.Typeface>?,
        asyncUpdates: AsyncUpdates?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = invokeComposable(composer) {
        // Some null arguments are replaced before the call: modifier becomes the empty Modifier,
        // renderMode and asyncUpdates become AUTOMATIC, and contentScale becomes Fit. A null
        // composition, dynamicProperties or fontMap is passed on unchanged, so LottieAnimation
        // decides how to handle it. The Boolean flags have no null form and are forwarded as
        // given. Progress stays a lambda, so LottieAnimation decides when to read it.
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = modifier ?: Modifier,
            outlineMasksAndMattes = outlineMasksAndMattes,
            applyOpacityToLayers = applyOpacityToLayers,
            enableMergePaths = enableMergePaths,
            renderMode = renderMode ?: RenderMode.AUTOMATIC,
            maintainOriginalImageBounds = maintainOriginalImageBounds,
            dynamicProperties = dynamicProperties,
            contentScale = contentScale ?: ContentScale.Fit,
            clipToCompositionBounds = clipToCompositionBounds,
            clipTextToBoundingBox = clipTextToBoundingBox,
            fontMap = fontMap,
            asyncUpdates = asyncUpdates ?: AsyncUpdates.AUTOMATIC,
        )
    }
}
