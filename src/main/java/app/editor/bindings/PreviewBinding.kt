package app.editor.bindings

import android.view.View
import android.widget.FrameLayout
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.main.preview.LayerContainerView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView

/** View binding of layout screen_editor_preview: the layer editor's canvas, guides and layer menu. */
class PreviewBinding(
    val root: View,
    val templateView: View,
    val layerContainer: LayerContainerView,
    val viewBounder: FrameLayout,
    val layerBoundary: LayerBoundaryView,
    val menuContainer: View,
    val editButton: View,
    val deleteButton: View,
    val moreButton: View,
    val horizontalStartGuide: View,
    val horizontalGuide: View,
    val horizontalEndGuide: View,
    val verticalTopGuide: View,
    val verticalGuide: View,
    val verticalBottomGuide: View,
    val rotationGuide: View,
) {
    /** The object menu shown over the selected layer (delete, edit, more). */
    val layerMenu: View get() = menuContainer

    /** The object menu's More button, which anchors the layer options popup. */
    val btnMore: View get() = moreButton

    /** The snap guides by the edge or centre line they mark (guide_horizontal* are vertical lines). */
    val guideLeft: View get() = horizontalStartGuide
    val guideCenterX: View get() = horizontalGuide
    val guideRight: View get() = horizontalEndGuide
    val guideTop: View get() = verticalTopGuide
    val guideCenterY: View get() = verticalGuide
    val guideBottom: View get() = verticalBottomGuide

    /** The frame drawn around the selected layer, with its resize handles. */
    val boundaryView: LayerBoundaryView get() = layerBoundary

    companion object {
        @JvmStatic
        fun bind(root: View): PreviewBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return PreviewBinding(
                root,
                find(R.id.preview_template_view),
                find(R.id.preview_layer_container),
                find(R.id.preview_view_bounder),
                find(R.id.preview_layer_boundary),
                find(R.id.preview_menu_container),
                find(R.id.preview_edit_button),
                find(R.id.preview_delete_button),
                find(R.id.preview_more_button),
                find(R.id.guide_horizontal_start),
                find(R.id.guide_horizontal),
                find(R.id.guide_horizontal_end),
                find(R.id.guide_vertical_top),
                find(R.id.guide_vertical),
                find(R.id.guide_vertical_bottom),
                find(R.id.guide_rotation),
            )
        }
    }
}
