package app.editor.bindings

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the info dialog (app.dialogs.InfoDialogFragment): the confirm text and the close icon. */
class SkyWizardViewModel(
    private val rootView: FrameLayout,
    @JvmField val actionButton: TextView,
    @JvmField val closeButton: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
