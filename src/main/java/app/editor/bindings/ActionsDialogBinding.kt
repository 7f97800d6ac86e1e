package app.editor.bindings

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the actions dialog (layout dialog_actions); built by the dialog's binding lookup in app.dialogs.TaskDispatcher. */
class ActionsDialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val redo: ImageButton,
    @JvmField val adsFrame: LinearLayout,
    @JvmField val onLongPress: LinearLayout,
    @JvmField val iconBtnNoAds: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
