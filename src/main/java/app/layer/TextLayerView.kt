/*
 * Text layer that shows a string in an OutlineTextView and applies an EditorTextStyle to that
 * view: typeface, spacing, alignment, decorations, colors, outline and shadow. Construction
 * inflates the layout, runs the same required-view check as the image layer, wires the base
 * listeners, then turns on the drawing cache that the bitmap getter reads. applyTextAndStyle can
 * be called again on the same view, so underline and strike-through flags are cleared when a new
 * style turns them off.
 */
package app.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.e_2
import com.facebook.appevents.o_2
import fonts.FontLoader
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapBoundaryView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.editor.addtext.OutlineTextView
import app.editor.databinding.BottomBarBinding
import kotlin.math.cos
import kotlin.math.sin

class TextLayerView @JvmOverloads constructor(context: Context?) :
    BaseLayerView(context, null, 0) {
    private val binding: BottomBarBinding
    var editorTextStyle: EditorTextStyle? = null
    var styleBuilder: TextStyleBuilder? = null

    init {
        initialBitmapScale = 1f
        LayoutInflater.from(context).inflate(
            R.layout.layer_text,
            /*root=*/
            this
        )
        binding = inflateBinding()
        setUpListeners()
        // bitmap returns the view's drawing cache, and the view builds that cache only while
        // caching is enabled.
        objectView.isDrawingCacheEnabled = true
    }

    /**
     * Checks seven IDs in order; id tracks the one being checked, so the exception names the first
     * view that is missing.
     */
    private fun inflateBinding(): BottomBarBinding {
        var id = R.id.layer_view_boundary_container
        val boundary = o_2.y(id, this) as FrameLayout?
        if (boundary != null) {
            id = R.id.layer_view_boundary_button_close
            if (o_2.y(id, this) as ImageView? != null) {
                id = R.id.layer_view_button_rotate
                if (o_2.y(id, this) as ImageView? != null) {
                    id = R.id.layer_view_button_delete_layer
                    if (o_2.y(id, this) as ImageView? != null) {
                        id = R.id.layer_view_border_container_layout
                        val borderContainerLayout = o_2.y(id, this) as FrameLayout?
                        if (borderContainerLayout != null) {
                            id = R.id.text_layer_view_image_view
                            val textView = o_2.y(id, this) as OutlineTextView?
                            if (textView != null) {
                                id = R.id.snap_boundary_view_original_image_view
                                if (o_2.y(id, this) as SnapBoundaryView? != null) {
                                    return BottomBarBinding(this, boundary, borderContainerLayout, textView)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }
    override val objectView: OutlineTextView
        get() = binding.text
    override val bitmap: Bitmap?
        get() = objectView.drawingCache

    val text: String
        get() = objectView.text.toString()

    fun applyTextAndStyle(text: String?, style: EditorTextStyle) {
        editorTextStyle = style
        objectView.text = text

        val context = objectView.getContext()
        val typeface = FontLoader.load(style.selectedFont, context)
        // The two flags choose one of four typeface styles; with neither flag set, the plain
        // typeface from FontLoader is used.
        if (style.isBold && !style.isItalic) {
            objectView.setTypeface(typeface, Typeface.BOLD)
        } else if (style.isItalic && !style.isBold) {
            objectView.setTypeface(typeface, Typeface.ITALIC)
        } else if (style.isBold && style.isItalic) {
            objectView.setTypeface(typeface, Typeface.BOLD_ITALIC)
        } else {
            objectView.setTypeface(typeface)
        }

        // Spacing is stored in tenths of an em, so a spacing of 5 gives 0.5.
        objectView.letterSpacing = style.spacing / 10f
        // Alignment order: start, end, center
        objectView.gravity = when (style.textAlignment.ordinal) {
            0 -> Gravity.START
            1 -> Gravity.END
            2 -> Gravity.CENTER
            else -> throw NoWhenBranchMatchedException()
        }
        e_2.P(objectView, style.lineHeight)
        // A flag left on by an earlier style is cleared only when it is actually set, so unchanged
        // flags are not rewritten.
        if (style.isUnderline) {
            objectView.paintFlags = objectView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else if ((objectView.paintFlags and Paint.UNDERLINE_TEXT_FLAG) > 0) {
            objectView.paintFlags = objectView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        if (style.isStrikeThrough) {
            objectView.paintFlags = objectView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else if ((objectView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
            objectView.paintFlags =
                objectView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        // The parsed color sets only RGB, and parseColor throws on a string it cannot read. The
        // next call replaces the alpha with textOpacity as a percentage: 50 gives 50 * 255 / 100 =
        // 127 in the top byte. With no textColor, the current RGB is kept and still gets the new
        // alpha.
        val textColor = style.textColor
        if (textColor != null) {
            objectView.setTextColor(Color.parseColor(textColor))
        }
        objectView.setTextColor(
            ((style.textOpacity * 255 / 100).toInt() shl 24)
                    or (objectView.currentTextColor and 0x00FFFFFF)
        )
        // A null strokeColor clears the outline color; width and opacity are copied as given, and
        // invalidate redraws the view with them.
        val outlineColor = style.strokeColor
        objectView.outlineColor =
            if (outlineColor != null) Color.parseColor(outlineColor) else null
        objectView.outlineWidth = style.strokeSize
        objectView.outlineOpacity = style.strokeOpacity
        objectView.invalidate()

        // Runs only when a shadow color is set, so an earlier shadow stays otherwise. The angle is
        // in degrees: 90 with distance 10 gives dx ≈ 0 and dy = 10. Blur is in tenths, so 25 gives
        // a radius of 2.5, and the alpha comes from shadowOpacity the same way as the text alpha.
        val shadowColor = style.shadowColor
        if (shadowColor != null) {
            val haloAlpha = (style.shadowOpacity * 255 / 100).toInt()
            val color = (haloAlpha shl 24) or
                    (Color.parseColor(shadowColor) and 0x00FFFFFF)
            val rad = Math.toRadians(style.shadowAngle.toDouble())
            val dx = cos(rad).toFloat() * style.shadowDistance
            val dy = style.shadowDistance * sin(rad).toFloat()
            objectView.setShadowLayer(
                (style.shadowBlur.toFloat() / 10),
                dx,
                dy,
                color
            )
        }
    }
}
