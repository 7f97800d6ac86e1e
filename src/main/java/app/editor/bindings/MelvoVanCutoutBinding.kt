package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/**
 * View binding of the cut-out mask editor (layout activity_melvovan_cutout_editor): the mask brush
 * view in its square canvas, the compare button, the erase/restore tabs, the brush size
 * slider with its brush size preview, the magnifier and the app bar buttons.
 */
class MelvoVanCutoutBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val backButton: ImageButton,
    @JvmField val helpButton: ImageButton,
    @JvmField val undoButton: ImageButton,
    @JvmField val redoButton: ImageButton,
    @JvmField val canvasContainer: FrameLayout,
    @JvmField val removeView: RemoveBackgroundEditorView,
    @JvmField val touchLayer: View,
    @JvmField val miniMapView: MiniMapImageView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val sizeSlider: Slider,
    @JvmField val brushPreview: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The mask brush view under the name the editor's click listener reads. */
    @JvmField
    val maskView: RemoveBackgroundEditorView = removeView

    /** The mask brush view under the name the compare touch listener reads. */
    val editorView: RemoveBackgroundEditorView get() = removeView

    /** The compare button, shown pressed while the original is shown. */
    val btnCompare: View get() = touchLayer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MelvoVanCutoutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MelvoVanCutoutBinding {
            val view = inflater.inflate(R.layout.activity_melvovan_cutout_editor, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): MelvoVanCutoutBinding = MelvoVanCutoutBinding(
            view as ConstraintLayout,
            view.require(R.id.cutoutBackButton),
            view.require(R.id.cutoutHelpButton),
            view.require(R.id.cutoutUndoButton),
            view.require(R.id.cutoutRedoButton),
            view.require(R.id.cutoutCanvasContainer),
            view.require(R.id.cutoutRemoveView),
            view.require(R.id.cutoutTouchLayer),
            view.require(R.id.cutoutMiniMap),
            view.require(R.id.cutoutTabLayout),
            view.require(R.id.cutoutSizeSlider),
            view.require(R.id.cutoutBrushPreview),
        )

        // Fails the way generated bindings do when the layout lacks a view.
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
