/*
 * A zero-argument factory whose kind chooses what invoke builds or does, after casting the stored
 * target to the type that case needs. Kinds 0 to 3 create the blur screen's list controller, its
 * fixed list of blur filters and the two sticker controllers with their callbacks attached. Kinds
 * 4 and 5 run one-off actions for the text editor and the template list and return Unit. Kind 6
 * decodes a GIF into a MovieDrawable, and every other kind renders an SVG into a bitmap sized from
 * the decoder's options. A target of the wrong type for its kind fails with a ClassCastException.
 */
package ixvelio.app.remove.screen.blurbg

import analytics.AnalyticsHolder
import blur.BlurType
import decode.DecodeResult
import decode.GifSourceWrapper
import decode.SourceDecoder
import dimension.DimensionConversions
import drawable.MovieDrawable
import app.editor.EditorCallbackFunction
import filters.AdjustmentItem
import app.editor.navigation.LambdaDispatcher
import sizing.Scale
import sizing.Size
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerTabEpoxyController
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItemEpoxyController
import ixvelio.app.remove.screen.editor.stickers.pager.StickerPage
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.home.list.HomeListViewModel
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import svgdoc.SvgDocument
import transform.PixelOpacity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import kotlin.math.roundToInt

internal class BlurBgSupplier(
    private val target: Any,
    private val kind: Int,
) : () -> Any {

    override operator fun invoke(): Any = when (kind) {
        0 -> BlurEpoxyController(target as BlurBgActivity) // controller
        // Every filter starts at the same 50.0f value, and the list keeps the order built here.
        1 -> listOf( // blurFilters
            AdjustmentItem("classic", 2132017336, BlurType.CLASSIC_BLUR, 50.0f),
            AdjustmentItem("gaussian", 2132017337, BlurType.GAUSSIAN_BLUR, 50.0f),
            AdjustmentItem("motion", 2132017339, BlurType.MOTION_BLUR, 50.0f),
            AdjustmentItem("shake", 2132017340, BlurType.SHAKE_BLUR, 50.0f),
            AdjustmentItem("box", 2132017335, BlurType.BOX_BLUR, 50.0f),
            AdjustmentItem("lens_blur", 2132017338, BlurType.LENS_BLUR, 50.0f),
            AdjustmentItem("zoom", 2132017341, BlurType.ZOOM_BLUR, 50.0f),
        )
        2 -> StickerTabEpoxyController().apply {
            // The callbacks are attached before the controller is returned, so it is never handed
            // out without them.
            setCallbacks(EditorCallbackFunction(target as StickerMenuView, 16))
        } // stickerTabEpoxyController
        3 -> StickerItemEpoxyController().apply {
            setCallbacks(LambdaDispatcher(target as StickerPage, 14))
        } // stickerItemEpoxyController
        4 -> { // showAllClick
            (target as AddTextDialogFragment).finishEditing()
            // Editing is finished before the click is logged, and the event carries an empty
            // bundle.
            val bundle = Bundle()
            AnalyticsHolder.instance().logEvent("SNAP_BG_TEXT_EDITOR_CLICK_SHOW_ALL", bundle)
            Unit
        }
        5 -> { // the template list reached its end: loads the next page of categories (as LoadMoreCallback kind 5)
            ((target as TemplateListFragment).createController() as HomeListViewModel).loadTemplates(HomeListViewModel.DEFAULT_REQUEST)
            Unit
        }

        6 -> { // gifDecode
            val decoder = target as SourceDecoder
            val source = decoder.source
            // In alternateMode the raw source is wrapped in a GifSourceWrapper first; otherwise it
            // is read as is.
            val bufferedSource = if (decoder.alternateMode) {
                com.facebook.internal.L_2.f(GifSourceWrapper(source.source()))
            } else {
                source.source()
            }
            // use closes the source even when decoding throws, and a stream that cannot be decoded
            // yields null.
            val movie: Movie? = bufferedSource.use { Movie.decodeStream(it.inputStream()) }

            // A null movie, or one with zero width or height, fails with IllegalStateException.
            check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }

            val options = decoder.options
            val config = when {
                // RGB_565 stores no alpha, so it is chosen only for opaque movies and only when
                // the options allow it; otherwise the next test chooses between ARGB_8888 and the
                // requested config.
                movie.isOpaque && options.allowRgb565 -> Bitmap.Config.RGB_565
                kotlin.jvm.internal.l_2.Z(options.config) -> Bitmap.Config.ARGB_8888
                else -> options.config
            }

            val drawable = MovieDrawable(movie, config, options.scale)
            val parameters = options.parameters
            // parameter lookups whose values are not used
            parameters.value<Any>("coil#repeat_count")
            // -1 is set whatever the looked-up repeat-count parameter holds.
            drawable.setRepeatCount(-1)
            parameters.value<Any>("coil#animation_start_callback")
            parameters.value<Any>("coil#animation_end_callback")
            parameters.value<Any>("coil#animated_transformation")
            // No animated transformation: the frames keep their opacity and are scaled in hardware.
            drawable.setAnimatedTransformation(null)
            // invalidateSelf asks for a redraw so that the settings above take effect.
            drawable.invalidateSelf()
            DecodeResult(drawable, false)
        }

        else -> { // svgDecode
            val decoder = target as SourceDecoder
            val svg = decoder.source.source().use {
                SvgDocument.getFromInputStream(it.inputStream())
            }

            val boundsRect: RectF? = svg.documentViewBox

            val svgWidth: Float
            val svgHeight: Float
            // In alternateMode the view box size wins when there is one; otherwise the declared
            // document size is used, and the checks below treat a size that is not positive as
            // unknown.
            if (decoder.alternateMode && boundsRect != null) {
                svgWidth = boundsRect.width()
                svgHeight = boundsRect.height()
            } else {
                svgWidth = svg.documentWidth
                svgHeight = svg.documentHeight
            }

            val options = decoder.options
            val scale = options.scale
            val requestedSize = options.size
            val size =
                if (requestedSize == Size.ORIGINAL) {
                    val intrinsicWidth = if (svgWidth > 0.0f) svgWidth else 512.0f
                    val intrinsicHeight = if (svgHeight > 0.0f) svgHeight else 512.0f
                    Pair(intrinsicWidth, intrinsicHeight)
                } else {
                    // Otherwise the requested width and height are converted to pixels using the
                    // scale.
                    val width = DimensionConversions.toPx(requestedSize.width, scale)
                    val height = DimensionConversions.toPx(requestedSize.height, scale)
                    Pair(width, height)
                }
            val width = size.first
            val height = size.second

            val outWidth: Int
            val outHeight: Int
            // With a known document size a single multiplier keeps the aspect ratio: FILL takes
            // the larger ratio so the result covers the target, and FIT takes the smaller so it
            // fits inside. A 100x50 document into 300x300 gives ratios 3 and 6, so FIT yields
            // 300x150 and FILL yields 600x300.
            if (svgWidth > 0.0f && svgHeight > 0.0f) {
                val widthScale = width / svgWidth
                val heightScale = height / svgHeight
                val multiplier = when (options.scale) {
                    Scale.FILL -> maxOf(widthScale, heightScale)
                    Scale.FIT -> minOf(widthScale, heightScale)
                }
                // toInt truncates, so fractional sizes round down.
                outWidth = (multiplier * svgWidth).toInt()
                outHeight = (multiplier * svgHeight).toInt()
            } else {
                // Without a document size the target size is used as it is, rounded, so a document
                // with neither side known and an original-size request gets 512x512.
                outWidth = width.roundToInt()
                outHeight = height.roundToInt()
            }

            // A view box is added from the document size only when none exists, so the 100% width
            // and height below can stretch the drawing to fill the bitmap.
            if (boundsRect == null && svgWidth > 0.0f && svgHeight > 0.0f) {
                svg.setDocumentViewBox(0.0f, 0.0f, svgWidth, svgHeight)
            }
            svg.setDocumentWidth("100%")
            svg.setDocumentHeight("100%")

            val config = options.config
            // A Canvas cannot draw into a HARDWARE bitmap, so that config falls back to ARGB_8888
            // just as a null one does; the SDK check guards the constant, which exists only from
            // API 26.
            val safeConfig =
                if (config == null || Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    config
                }
            // createBitmap throws if either size is zero or negative.
            val bitmap = Bitmap.createBitmap(outWidth, outHeight, safeConfig)
            // lookup whose value is not used
            options.parameters.value<Any>("coil#css")

            val canvas = Canvas(bitmap)
            // Draws the document's root into the whole bitmap.
            svg.renderToCanvas(canvas)

            // Using the context's resources gives the drawable that display's density.
            val drawable = BitmapDrawable(
                options.context.resources,
                bitmap
            )
            DecodeResult(drawable, true)
        }
    }
}
