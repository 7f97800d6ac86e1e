package thumbnails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.media.gallery.SnapAsset
import lambdas.invokeComposable
import picker.AssetThumbnailPainter
import picker.PainterState
import picker.ThumbnailSize

/** The picker's thumbnail painters, kept across recompositions. */
object ThumbnailPainters {

    /**
     * The painter of [asset]'s thumbnail of [size]: one painter per call site and size, which loads
     * the thumbnail while it is remembered and again whenever the asset changes; [onState] hears
     * every state of the load.
     */
    @Composable
    @JvmName("rememberPainterComposable")
    fun rememberPainter(asset: SnapAsset, size: ThumbnailSize, onState: ((PainterState) -> Unit)?): AssetThumbnailPainter {
        val context = LocalContext.current
        val painter = remember(size) { AssetThumbnailPainter(context, size) }
        painter.onStateChanged = onState
        painter.extra.value = asset
        return painter
    }

    /** [rememberPainter] in its compiled form, for the decompiled composables that hold their composer. */
    @JvmStatic
    fun rememberPainter(
        asset: SnapAsset,
        size: ThumbnailSize,
        onState: ((PainterState) -> Unit)?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): AssetThumbnailPainter {
        var painter: AssetThumbnailPainter? = null
        invokeComposable(composer) { painter = rememberPainter(asset, size, onState) }
        return checkNotNull(painter)
    }
}
