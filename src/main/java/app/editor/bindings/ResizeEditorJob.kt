package app.editor.bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding

/** View binding of the choice dialog (layout dialog_choice); built by the dialog's binding lookup in app.dialogs.TaskDispatcher. */
class ResizeEditorJob(
    private val rootView: LinearLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val shareToInstagram: TextView,
    @JvmField val crop: TextView,
    @JvmField val flJpg: AppCompatButton,
    @JvmField val flPng: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
