package app.editor.bindings

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the confirm dialog (layout dialog_confirm); built by the dialog's binding lookup in app.dialogs.TaskDispatcher. */
class EditorViewModel(
    private val rootView: ConstraintLayout,
    @JvmField val leftBtn: LinearLayout,
    @JvmField val rightBtn: LinearLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
