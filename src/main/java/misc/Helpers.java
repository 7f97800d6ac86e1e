package misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Resource look-ups for the Java helpers of kotlin.jvm.internal.l_2. */
public final class Helpers {
    private Helpers() {
    }

    /** The drawable of resource [id] for [context]'s theme, vector drawables included, or null (AppCompatResources). */
    public static Drawable loadDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * A Lottie animation played by [progress] (LottieAnimation through LottieViews.animation); the given values are
     * all used, nulls keep Lottie's defaults, so [defaults] selects nothing further.
     */
    public static void lottieAnimation(com.airbnb.lottie.LottieComposition composition, kotlin.jvm.functions.Function0 progress,
            androidx.compose.ui.Modifier modifier, boolean outlineMasksAndMattes, boolean applyOpacityToLayers, boolean enableMergePaths,
            com.airbnb.lottie.RenderMode renderMode, boolean maintainOriginalImageBounds,
            com.airbnb.lottie.compose.LottieDynamicProperties dynamicProperties, androidx.compose.ui.layout.ContentScale contentScale,
            boolean clipToCompositionBounds, boolean clipTextToBoundingBox, java.util.Map fontMap, com.airbnb.lottie.AsyncUpdates asyncUpdates,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        LottieViews.animation(composition, progress, modifier, outlineMasksAndMattes, applyOpacityToLayers, enableMergePaths, renderMode,
                maintainOriginalImageBounds, dynamicProperties, contentScale, clipToCompositionBounds, clipTextToBoundingBox, fontMap,
                asyncUpdates, composer, changed & 0x380, 0);
    }
}
