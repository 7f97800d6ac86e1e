/*
 * Inflates or binds the add-text screen and hands out its controls as typed fields. These are the
 * text entry, the main and style tab bars, the color and font lists, the style toggles, the
 * spacing, warp, opacity, outline and glow sliders, and the panels that the tabs show and hide.
 * inflate builds the view tree and bind does every lookup once. The constructor is private, so a
 * binding can only come from bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R

/** View binding of layout activity_text_input, the add-text screen. */
class TextInputBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val editText: EditText,
    @JvmField val clearButton: ImageView,
    @JvmField val doneButton: TextView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val colorRecyclerView: EpoxyRecyclerView,
    @JvmField val colorPickerButton: ImageView,
    @JvmField val fontRecyclerView: EpoxyRecyclerView,
    @JvmField val styleTabLayout: TabLayout,
    @JvmField val alignButton: ImageView,
    @JvmField val boldButton: ImageView,
    @JvmField val italicButton: ImageView,
    @JvmField val underlineButton: ImageView,
    @JvmField val verticalButton: ImageView,
    @JvmField val letterSpacingSlider: Slider,
    @JvmField val lineSpacingSlider: Slider,
    @JvmField val warpSlider: Slider,
    @JvmField val opacitySlider: Slider,
    @JvmField val outlineColorRecyclerView: EpoxyRecyclerView,
    @JvmField val outlineWidthSlider: Slider,
    @JvmField val outlineOpacitySlider: Slider,
    @JvmField val glowColorRecyclerView: EpoxyRecyclerView,
    @JvmField val glowSizeSlider: Slider,
    @JvmField val glowOpacitySlider: Slider,
    @JvmField val glowSpreadSlider: Slider,
    @JvmField val bottomContainer: FrameLayout,
    @JvmField val bottomBar: View,
    /** The main tabs' font panel (tab 1) and style panel (tab 2). */
    @JvmField val secondTabPanel: View,
    @JvmField val thirdTabPanel: View,
    /** The style tabs' panels: align (0), text (1), stroke (2) and shadow (3). */
    @JvmField val alignLayout: View,
    @JvmField val textLayout: View,
    @JvmField val strokeLayout: View,
    @JvmField val shadowLayout: View,
) : ViewBinding {
    // Narrows the return type to ConstraintLayout so callers need no cast.
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * With no parent, the inflater has nothing to build layout params from, so the root's own
         * layout attributes are not applied.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TextInputBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TextInputBinding {
            // The root is created without attaching so that parent can supply its layout params.
            // attachToParent then decides whether it is added, and a null parent skips that step.
            val root = inflater.inflate(R.layout.activity_text_input, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): TextInputBinding {
            // T is inferred from the constructor parameter each call fills. A view of another type
            // under that id throws ClassCastException, while an absent one throws
            // NullPointerException.
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are matched by position: the 32 finds follow the constructor order. Many
            // neighbours share a type (Slider, ImageView, EpoxyRecyclerView), so swapping two ids
            // still compiles but binds the wrong control. The root cast fails if the layout root
            // is not a ConstraintLayout.
            return TextInputBinding(
                root as ConstraintLayout,
                find(R.id.edit_text),
                find(R.id.clear_button),
                find(R.id.done_button),
                find(R.id.tab_layout),
                find(R.id.color_recycler_view),
                find(R.id.color_picker_button),
                find(R.id.font_recycler_view),
                find(R.id.style_tab_layout),
                find(R.id.align_button),
                find(R.id.bold_button),
                find(R.id.italic_button),
                find(R.id.underline_button),
                find(R.id.vertical_button),
                find(R.id.letter_spacing_slider),
                find(R.id.line_spacing_slider),
                find(R.id.warp_slider),
                find(R.id.opacity_slider),
                find(R.id.outline_color_recycler_view),
                find(R.id.outline_width_slider),
                find(R.id.outline_opacity_slider),
                find(R.id.glow_color_recycler_view),
                find(R.id.glow_size_slider),
                find(R.id.glow_opacity_slider),
                find(R.id.glow_spread_slider),
                find(R.id.bottom_container),
                find(R.id.bottom_bar),
                find(R.id.second_tab_panel),
                find(R.id.third_tab_panel),
                find(R.id.align_layout),
                find(R.id.text_layout),
                find(R.id.stroke_layout),
                find(R.id.shadow_layout),
            )
        }
    }
}
