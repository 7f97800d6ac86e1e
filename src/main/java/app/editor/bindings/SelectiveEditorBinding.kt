package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.selective.SelectiveEditorAdjustMenu
import ixvelio.app.remove.screen.selective.SelectiveEditorCanvas

/** View binding of layout activity_selective_editor. */
class SelectiveEditorBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val statusBarSpace: View,
    @JvmField val headerBar: EditorTopAppBar,
    @JvmField val editorView: SelectiveEditorCanvas,
    @JvmField val bottomContainer: LinearLayout,
    @JvmField val anchorView: View,
    @JvmField val adjustPanel: SelectiveAdjustPanelBinding,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val bottomPanel: SelectiveBottomPanel,
    @JvmField val overlayView: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The canvas under the names the point board's gesture and drag handlers use. */
    val maskView: SelectiveEditorCanvas get() = editorView
    val previewView: SelectiveEditorCanvas get() = editorView
    val canvas: SelectiveEditorCanvas get() = editorView

    /** The header bar and the adjust panel under the names the state collectors use. */
    val topAppBar: EditorTopAppBar get() = headerBar
    val adjustMenu: SelectiveAdjustPanelBinding get() = adjustPanel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SelectiveEditorBinding =
            bind(inflater.inflate(R.layout.activity_selective_editor, null, false))

        @JvmStatic
        fun bind(view: View): SelectiveEditorBinding {
            val root = view as LinearLayout
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val adjustPanel = SelectiveAdjustPanelBinding.bind(find(R.id.adjustPanel))
            return SelectiveEditorBinding(
                root,
                find(R.id.statusBarSpace),
                find(R.id.headerBar),
                find(R.id.editorView),
                find(R.id.bottomContainer),
                find(R.id.anchorView),
                adjustPanel,
                find(R.id.bottomBar),
                find<SelectiveBottomPanel>(R.id.bottomPanel).also { it.adjustMenu = adjustPanel.adjustMenu },
                find(R.id.selectiveOverlay),
            )
        }
    }
}

/**
 * The space under the selective editor's bottom bar (as tall as the navigation bar), which also
 * names the adjust menu of the panel it closes.
 */
class SelectiveBottomPanel @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
) : View(context, attrs) {
    lateinit var adjustMenu: SelectiveEditorAdjustMenu
}
