package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.selective.SelectiveEditorView

/** View binding of layout activity_selective_editor. */
class SelectiveEditorBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val statusBarSpace: View,
    @JvmField val headerBar: EditorTopAppBar,
    @JvmField val editorView: SelectiveEditorView,
    @JvmField val bottomContainer: LinearLayout,
    @JvmField val anchorView: View,
    @JvmField val adjustPanel: SelectiveAdjustPanelBinding,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val bottomPanel: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The canvas under the names the point board's gesture and drag handlers use. */
    val maskView: SelectiveEditorView get() = editorView
    val previewView: SelectiveEditorView get() = editorView
    val canvas: SelectiveEditorView get() = editorView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SelectiveEditorBinding =
            bind(inflater.inflate(R.layout.activity_selective_editor, null, false))

        @JvmStatic
        fun bind(view: View): SelectiveEditorBinding {
            val root = view as LinearLayout
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return SelectiveEditorBinding(
                root,
                find(R.id.statusBarSpace),
                find(R.id.headerBar),
                find(R.id.editorView),
                find(R.id.bottomContainer),
                find(R.id.anchorView),
                SelectiveAdjustPanelBinding.bind(find(R.id.adjustPanel)),
                find(R.id.bottomBar),
                find(R.id.bottomPanel),
            )
        }
    }
}
