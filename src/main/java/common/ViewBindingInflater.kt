package common

import editorcore.ActivityLayerEditorBinding
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/** Lazily inflates the layer editor's view binding with the activity's layout inflater. */
class ViewBindingInflater(private val activity: LayerEditorActivity, val kind: Int) : () -> ActivityLayerEditorBinding {
    override fun invoke(): ActivityLayerEditorBinding = ActivityLayerEditorBinding.inflate(activity.layoutInflater)
}
