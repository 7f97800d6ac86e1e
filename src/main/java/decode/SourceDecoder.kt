package decode

import coil.decode.Decoder
import coil.decode.ImageSource
import coil.request.Options
import ixvelio.app.remove.screen.blurbg.BlurBgSupplier
import kotlinx.coroutines.runInterruptible

/**
 * Coil's GIF and SVG decoders (coil-gif's GifDecoder, coil-svg's SvgDecoder) merged into one class
 * by the shrinker: decodes [source] with [options] on the calling thread, interruptibly, through
 * the merged body [BlurBgSupplier] of [kind] ([GIF] or [SVG]). [alternateMode] is GifDecoder's
 * enforceMinimumFrameDelay (too-short frame delays are raised) or SvgDecoder's
 * useViewBoundsAsIntrinsicSize (the view box gives the intrinsic size).
 */
class SourceDecoder(
    val source: ImageSource,
    val options: Options,
    val alternateMode: Boolean = true,
    private val kind: Int,
) : Decoder {

    override suspend fun decode(): DecodeResult = runInterruptible {
        BlurBgSupplier(this, kind).invoke() as DecodeResult
    }

    companion object {
        /** The GIF decoder (Movie-based). */
        const val GIF = 6

        /** The SVG decoder (AndroidSVG). */
        const val SVG = 7
    }
}
