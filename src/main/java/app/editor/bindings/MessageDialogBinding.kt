package app.editor.bindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the message dialog (layout dialog_message); built by the dialog's binding lookup in app.dialogs.TaskDispatcher. */
class MessageDialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val lottieAnimationView: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
