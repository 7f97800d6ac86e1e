package app.editor.bindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the loading dialog (layout dialog_loading); built by the dialog's binding lookup in app.dialogs.TaskDispatcher. */
class DialogStateCollector(
    private val rootView: ConstraintLayout,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
