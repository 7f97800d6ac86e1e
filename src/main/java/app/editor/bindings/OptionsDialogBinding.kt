package app.editor.bindings

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the options dialog (layout dialog_options); built by the dialog's binding lookup in app.dialogs.TaskDispatcher. */
class OptionsDialogBinding(
    private val rootView: LinearLayout,
    @JvmField val shareToInstagram: TextView,
    @JvmField val share: TextView,
    @JvmField val shareOther: TextView,
    @JvmField val crop: TextView,
    @JvmField val removedBackground: LinearLayout,
    @JvmField val shareViaApp: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
