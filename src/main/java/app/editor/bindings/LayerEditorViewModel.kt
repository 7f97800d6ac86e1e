package app.editor.bindings

import android.widget.ImageView
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.facebook.appevents.o_2

/** View binding of the floating error dialog (layout dialog_floating); built by the dialog's binding lookup in app.dialogs.TaskDispatcher. */
class LayerEditorViewModel(
    private val rootView: ConstraintLayout,
    @JvmField val icon: ImageView,
    @JvmField val text: TextView,
    @JvmField val message: TextView,
    @JvmField val btn: LinearLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Inflates layout dialog_floating unattached and binds its views, as TaskDispatcher kind 16 does. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayerEditorViewModel {
            val root = inflater.inflate(2131558587, null, false)
            fun <T : android.view.View> need(id: Int): T =
                o_2.y(id, root) ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )
            return LayerEditorViewModel(root as ConstraintLayout, need(2131362398), need(2131363310), need(2131363346), need(2131363404))
        }
    }
}
