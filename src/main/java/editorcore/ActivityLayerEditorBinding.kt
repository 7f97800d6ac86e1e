/*
 * Holds typed references to the views of the layer editor layout: inflate builds the layout and
 * hands it to bind, which looks up every required view by id and stops at the first one that is
 * missing. The constructor takes the views in a fixed order that bind follows. The extra getters
 * only give other names to views already held.
 */
package editorcore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/** View binding of the layer editor screen (layout activity_layer_editor). */
class ActivityLayerEditorBinding(
    private val rootView: ConstraintLayout,
    val bottomBar: ConstraintLayout,
    val btnRemoveBg: ImageView,
    val buttonUndo: ImageView,
    val buttonRedo: ImageView,
    val unlockButton: TextView,
    val previewContainer: EditorPreviewLayout,
    val mainImageView: ImageView,
    val layerPreview: EditorPreviewView,
    val btnAddLayer: ImageView,
    val btnAdjust: ImageView,
    val menuMain: EditorMenuLayout,
    val layerMenu: EditorMenuMainView,
    val layerListView: EditorMenuLayerView,
    val backgroundMenu: EditorMenuBackgroundView,
    val editImageMenu: EditorMenuImageView,
    val textMenu: EditorMenuTextView,
    val menuSub: FrameLayout,
    val shadowMenu: EditorSubMenuShadowView,
    val outlineMenu: EditorSubMenuOutlineView,
    val transformMenu: EditorSubMenuTransformView,
    val adjustMenu: EditorSubmenuAdjustView,
) : ViewBinding {
    /**
     * The root is the same ConstraintLayout that bind cast the inflated view to.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The layer list, under the name the undo/redo callbacks use. */
    val layerList: EditorMenuLayerView get() = layerListView

    /** The background menu, under the name the background callbacks use. */
    val layerBackgroundView: EditorMenuBackgroundView get() = backgroundMenu

    /** The image menu, under the name the selection callback uses. */
    val layerImageView: EditorMenuImageView get() = editImageMenu

    /** The menus' container, under the name the insert sheet's result handling uses. */
    val editorMenu: EditorMenuLayout get() = menuMain

    /** The text menu, under the name the selection callback uses. */
    val layerTextView: EditorMenuTextView get() = textMenu

    companion object {
        /**
         * Inflates with no parent, so the root has no parent until the caller places it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLayerEditorBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityLayerEditorBinding {
            // Inflated with attach false even when asked to attach, so the root's layout params
            // come from parent while the add happens only in the next step.
            val root = inflater.inflate(R.layout.activity_layer_editor, parent, false)
            // With a null parent the safe call skips the add, so attachToParent then has no
            // effect.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Expects root to be the layout's ConstraintLayout; any other view throws
         * ClassCastException at the cast below.
         */
        @JvmStatic
        fun bind(root: View): ActivityLayerEditorBinding {
            // T is taken from the constructor parameter at each call, so a view of the wrong class
            // under an id fails with ClassCastException rather than with the missing-view message.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The arguments are positional: moving a constructor parameter needs the same move
            // here. Otherwise a view of matching type lands in the wrong field without any error;
            // buttonUndo and buttonRedo, for example, are both ImageView.
            return ActivityLayerEditorBinding(
                root as ConstraintLayout,
                find(R.id.layer_editor_bottom_bar),
                find(R.id.layer_editor_btn_remove_bg),
                find(R.id.layer_editor_button_undo),
                find(R.id.layer_editor_button_redo),
                find(R.id.layer_editor_unlock_button),
                find(R.id.layer_editor_preview_container),
                find(R.id.layer_editor_main_image),
                find(R.id.layer_editor_layer_preview),
                find(R.id.layer_editor_btn_add_layer),
                find(R.id.layer_editor_btn_adjust),
                find(R.id.layer_editor_menu_main),
                find(R.id.layer_editor_layer_menu),
                find(R.id.layer_editor_layer_list),
                find(R.id.layer_editor_background_menu),
                find(R.id.layer_editor_image_menu),
                find(R.id.layer_editor_text_menu),
                find(R.id.layer_editor_menu_sub),
                find(R.id.layer_editor_shadow_menu),
                find(R.id.layer_editor_outline_menu),
                find(R.id.layer_editor_transform_menu),
                find(R.id.layer_editor_adjust_menu),
            )
        }
    }
}
