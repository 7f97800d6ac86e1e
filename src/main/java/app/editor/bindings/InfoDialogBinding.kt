package app.editor.bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the info dialog (layout dialog_info); built by the dialog's binding lookup in app.dialogs.TaskDispatcher. */
class InfoDialogBinding(
    private val rootView: LinearLayout,
    @JvmField val editorSettingLine: View,
    @JvmField val ivHelpBrush: ImageView,
    @JvmField val textSavePath: TextView,
    @JvmField val layoutBrushPreview: ConstraintLayout,
    @JvmField val layoutEditorResetRoot: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
