package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView
import ixvelio.app.remove.screen.editor.customview.EditorMenuView
import ixvelio.app.remove.screen.editor.customview.EditorProgressOverlay

/** View binding of the main photo editor (R.layout.activity_main_editor). */
class MainEditorBinding(
    private val rootView: FrameLayout,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val canvasView: EditorCanvasView,
    @JvmField val compareButton: ImageView,
    @JvmField val applyButton: TextView,
    @JvmField val intensityLabel: TextView,
    @JvmField val intensitySlider: Slider,
    @JvmField val menuView: EditorMenuView,
    @JvmField val tabLayout: EditorTabLayout,
    @JvmField val popupContainer: ViewStub,
    @JvmField val progressOverlay: EditorProgressOverlay,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The canvas under the name the touch and slider listeners use. */
    val editorView: EditorCanvasView get() = canvasView

    /** The compare button under the name the touch listener uses. */
    val btnCompare: ImageView get() = compareButton

    /** The filter intensity slider under the name the editor's callbacks use. */
    val lutIntensityLayout: Slider get() = intensitySlider

    /** The menu area under the name the editor's callbacks use. */
    val editorMenuView: EditorMenuView get() = menuView

    /** The menu area, under the name the layer gestures reach its text menu by. */
    val editorMenu: EditorMenuView get() = menuView

    /** The menu area under the name the quick-access tab callbacks use (it follows the selected tab). */
    val quickAccessBar: EditorMenuView get() = menuView

    /** The canvas under the name the filter task uses (it holds the GPU image view). */
    val gpuImageView: EditorCanvasView get() = canvasView

    /** The canvas under the name the quick-access tab callbacks use. */
    val canvasLayout: EditorCanvasView get() = canvasView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainEditorBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MainEditorBinding {
            val root = inflater.inflate(R.layout.activity_main_editor, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): MainEditorBinding = MainEditorBinding(
            view as FrameLayout,
            view.require(R.id.topAppBar),
            view.require(R.id.canvasView),
            view.require(R.id.compareButton),
            view.require(R.id.applyButton),
            view.require(R.id.intensityLabel),
            view.require(R.id.intensitySlider),
            view.require(R.id.menuView),
            view.require(R.id.tabLayout),
            view.require(R.id.popupContainer),
            view.require(R.id.progressOverlay),
        )

        private fun <T : View> View.require(id: Int): T = findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
