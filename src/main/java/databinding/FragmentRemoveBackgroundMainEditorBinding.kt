/*
 * Binds the background-removal result screen. Inflate creates the layout and then passes it to
 * bind, which fills the fourteen view fields by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/**
 * View binding of the background-removal result screen: top buttons (back, undo, redo, compare,
 * crop), the mask editor with its brush preview, the panel (brush size, edit background), the
 * bottom bar and the block view shown while work runs; the panel's tabs pick erase or restore.
 */
class FragmentRemoveBackgroundMainEditorBinding private constructor(
    private val rootView: View,
    @JvmField val btnBack: ImageButton,
    @JvmField val btnUndo: ImageButton,
    @JvmField val btnRedo: ImageButton,
    @JvmField val btnCompare: ImageButton,
    @JvmField val btnCrop: ImageButton,
    @JvmField val editorView: RemoveBackgroundEditorView,
    @JvmField val brushPreview: View,
    @JvmField val panel: FrameLayout,
    @JvmField val sizeSlider: Slider,
    @JvmField val btnEditBg: ImageButton,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val blockView: FrameLayout,
    @JvmField val btnRetry: Button,
    @JvmField val brushTabs: TabLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRemoveBackgroundMainEditorBinding {
            // The parent supplies layout params only; the inflater never attaches the view here.
            val root = inflater.inflate(R.layout.fragment_remove_background_main_editor, parent, false)
            // The view is added by hand only when attachToParent is true and a parent exists; a
            // null parent leaves it detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each field's type comes from its constructor parameter, so the arguments must keep the
         * constructor's order. Most of the views are ImageButtons, so a swap among them would
         * still compile. A missing id throws a plain NullPointerException from !!.
         */
        @JvmStatic
        fun bind(root: View): FragmentRemoveBackgroundMainEditorBinding = FragmentRemoveBackgroundMainEditorBinding(
            root,
            root.findViewById(R.id.rbg_editor_back)!!,
            root.findViewById(R.id.rbg_editor_undo)!!,
            root.findViewById(R.id.rbg_editor_redo)!!,
            root.findViewById(R.id.rbg_editor_compare)!!,
            root.findViewById(R.id.rbg_editor_crop)!!,
            root.findViewById(R.id.rbg_editor_view)!!,
            root.findViewById(R.id.rbg_editor_brush_preview)!!,
            root.findViewById(R.id.rbg_editor_panel)!!,
            root.findViewById(R.id.rbg_editor_size_slider)!!,
            root.findViewById(R.id.rbg_editor_edit_bg)!!,
            root.findViewById(R.id.rbg_editor_bottom_bar)!!,
            root.findViewById(R.id.rbg_editor_block_view)!!,
            root.findViewById(R.id.rbg_editor_retry)!!,
            root.findViewById(R.id.rbg_editor_brush_tabs)!!,
        )
    }
}
