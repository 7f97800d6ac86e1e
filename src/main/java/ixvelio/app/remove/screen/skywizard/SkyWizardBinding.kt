/*
 * Holds the sky wizard screen's views as fields after inflating its layout. The layout is inflated
 * with no parent, so the caller must still show the root, as SkyWizardActivity does with
 * setContentView in onCreate.
 */
package ixvelio.app.remove.screen.skywizard

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

/** View binding of layout activity_sky_wizard. */
class SkyWizardBinding(
    val root: View,
    val editorView: SkyWizardEditorView,
    val processingOverlay: View,
    val loadingContainer: View,
    val proBadge: View,
    val categoryTabs: TabLayout,
    val backgroundList: EpoxyRecyclerView,
    val opacitySlider: Slider,
    val opacityValue: TextView,
    val filterSlider: Slider,
    val filterValue: TextView,
    val bottomBar: EditorBottomBar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): SkyWizardBinding {
            // With a null parent, the root's own layout width and height attributes are not turned
            // into layout params. setContentView later gives it match-parent params.
            val root = inflater.inflate(R.layout.activity_sky_wizard, null, false)
            // requireViewById throws when an id is absent, so a layout missing any of the eleven
            // views fails here. Arguments are positional in constructor order, so a new view must
            // be added at the same place in both.
            return SkyWizardBinding(
                root, root.requireViewById(R.id.sky_editor), root.requireViewById(R.id.sky_processing_overlay),
                root.requireViewById(R.id.sky_loading_container), root.requireViewById(R.id.sky_pro_badge),
                root.requireViewById(R.id.sky_category_tabs), root.requireViewById(R.id.sky_background_list),
                root.requireViewById(R.id.sky_opacity_slider), root.requireViewById(R.id.sky_opacity_value),
                root.requireViewById(R.id.sky_filter_slider), root.requireViewById(R.id.sky_filter_value),
                root.requireViewById(R.id.sky_bottom_bar),
            )
        }
    }
}
