/*
 * Binds the AI skin editor screen. inflate builds activity_galta_vik without a parent, and bind
 * collects ten child views under its LinearLayout root. The compare button is exposed twice, as
 * compareButton and btnCompare, and both names refer to the same view. All lookups happen once at
 * bind time, so a layout change that drops or retypes a view fails here rather than later.
 */
package app.editor.bindings

import android.opengl.GLSurfaceView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

/** View binding of layout activity_galta_vik: the AI skin editor's preview, sliders and bars. */
class GaltaVikBinding(
    val root: LinearLayout,
    val contentView: View,
    val previewImage: GLSurfaceView,
    val resultImage: ImageView,
    val compareButton: View,
    val loadingView: View,
    val bottomPanel: View,
    val intensitySlider: Slider,
    val toneSlider: Slider,
    val bottomBar: EditorBottomBar,
    /** The original picture over the preview, shown while the compare button is held. */
    val imgOriginal: ImageView,
) {
    /** The compare button under the name the compare touch listener uses. */
    val btnCompare: View get() = compareButton

    companion object {
        /**
         * The parent is null and nothing is attached, so the caller must add the returned root
         * somewhere itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GaltaVikBinding =
            bind(inflater.inflate(R.layout.activity_galta_vik, null, false))

        @JvmStatic
        fun bind(root: View): GaltaVikBinding {
            // Throws NullPointerException naming the missing ID; a view of another class throws
            // ClassCastException at the constructor call.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // root must be a LinearLayout, or the cast throws ClassCastException.
            return GaltaVikBinding(
                root as LinearLayout,
                find(R.id.galta_vik_content_view),
                find(R.id.galta_vik_preview_image),
                find(R.id.galta_vik_result_image),
                find(R.id.galta_vik_compare_button),
                find(R.id.galta_vik_loading_view),
                find(R.id.galta_vik_bottom_panel),
                find(R.id.galta_vik_intensity_slider),
                find(R.id.galta_vik_tone_slider),
                find(R.id.galta_vik_bottom_bar),
                find(R.id.galta_vik_img_original),
            )
        }
    }
}
