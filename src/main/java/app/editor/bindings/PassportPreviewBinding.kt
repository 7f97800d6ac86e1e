/*
 * Binds the passport photo preview screen by inflating activity_passport_preview without a parent
 * and collecting eleven child views. Two aliases give bound views other names: previewImage is the
 * background image view, and adjustSlider is the opacity slider. Reads or changes through either
 * name act on the same view.
 */
package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider

/** View binding of layout activity_passport_preview (the passport photo preview). */
class PassportPreviewBinding(
    val root: View,
    val btnBack: View,
    val btnSwitchMode: View,
    val btnCompare: CompoundButton,
    val previewContainer: View,
    val background: ImageView,
    val showGuideline: View,
    val tooltip: View,
    val adjustHorizontalList: EpoxyRecyclerView,
    val slider: Slider,
    /** The photo's opacity slider. */
    val opacitySlider: SnapSlider,
    /** Next: on to the editor. */
    val btnNext: View,
) {
    /** The photo, under the name the preview's Next reads its placement from. */
    val previewImage: ImageView get() = background

    /** The adjust entry's slider (the one the adjust slider listener drives). */
    val adjustSlider: SnapSlider get() = opacitySlider

    companion object {
        /**
         * With a null parent the root is not attached, so the caller adds it to a window or
         * container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PassportPreviewBinding =
            bind(inflater.inflate(R.layout.activity_passport_preview, null, false))

        @JvmStatic
        fun bind(root: View): PassportPreviewBinding {
            // A missing ID throws NullPointerException that carries the ID's resource name.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // btnCompare must be a CompoundButton and opacitySlider a SnapSlider, while slider
            // only needs to be a Material Slider. A view of another class throws
            // ClassCastException here.
            return PassportPreviewBinding(
                root,
                find(R.id.passport_preview_back),
                find(R.id.passport_preview_switch_mode),
                find(R.id.passport_preview_compare),
                find(R.id.passport_preview_container),
                find(R.id.passport_preview_image),
                find(R.id.passport_preview_guideline),
                find(R.id.passport_preview_tooltip),
                find(R.id.passport_preview_adjust_list),
                find(R.id.passport_preview_slider),
                find(R.id.passport_preview_opacity_slider),
                find(R.id.passport_preview_next),
            )
        }
    }
}
