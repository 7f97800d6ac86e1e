package app.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialogs.TaskDispatcher
import app.editor.bindings.EditorViewModel
import ixvelio.app.remove.R

/**
 * Asks the user to confirm: shows [icon] and [message] and runs [positiveAction] (right button) or
 * [negativeAction] (left button) before closing. Its views are bound by [TaskDispatcher] kind 18.
 */
class ConfirmDialog : DialogFragment() {
    var title: String = ""
    var message: String? = null
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /** Gravity of the message text (17 is CENTER). */
    var gravity: Int = 17

    /** Drawable resource shown above the message; null hides the icon. */
    var icon: Int? = null

    private val bindingLazy = lazy(TaskDispatcher(this, 18))

    val binding: EditorViewModel
        get() = bindingLazy.value as EditorViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val iconView = requireNotNull(view.findViewById<ImageView>(R.id.iv_confirm_icon))
        val iconRes = icon
        if (iconRes == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.setImageResource(iconRes)
        }
        requireNotNull(view.findViewById<TextView>(R.id.tv_confirm_message)).apply {
            text = if (title.isEmpty()) message else "$title\n$message"
            gravity = this@ConfirmDialog.gravity
        }
        binding.leftBtn.setOnClickListener {
            negativeAction?.invoke()
            dismiss()
        }
        binding.rightBtn.setOnClickListener {
            positiveAction?.invoke()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
