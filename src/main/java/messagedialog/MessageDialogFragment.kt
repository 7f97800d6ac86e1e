package messagedialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Message dialog for a message error: icon, title, message and up to two buttons. Callers set the
 * fields before it is shown; each button closes the dialog, then runs its action.
 */
class MessageDialogFragment : DialogFragment() {
    var titleText: String = ""
    var messageText: String = ""
    var iconRes: Int? = null
    var gravity: Int = Gravity.CENTER
    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null

    /** [messageText], [titleText] and the two actions under the names the enhance screen sets them by. */
    var message: String
        get() = messageText
        set(value) { messageText = value }
    var title: String
        get() = titleText
        set(value) { titleText = value }
    var onConfirm: (() -> Unit)?
        get() = primaryAction
        set(value) { primaryAction = value }
    var onCancel: (() -> Unit)?
        get() = secondaryAction
        set(value) { secondaryAction = value }

    /** Labels of the two buttons; null keeps OK and Cancel. */
    var buttonText: String? = null
    var secondaryButtonText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        iconRes?.let { res -> root.addView(ImageView(context).apply { setImageResource(res) }) }
        if (titleText.isNotEmpty()) {
            root.addView(TextView(context).apply { text = titleText })
        }
        root.addView(TextView(context).apply { text = messageText })
        root.addView(button(android.R.string.ok, primaryAction).apply { buttonText?.let { text = it } })
        // Without a secondary action there is no second button.
        secondaryAction?.let { root.addView(button(android.R.string.cancel, it).apply { secondaryButtonText?.let { label -> text = label } }) }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(gravity)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
    }

    private fun button(label: Int, action: (() -> Unit)?): Button =
        Button(requireContext()).apply {
            setText(label)
            setOnClickListener {
                dismissAllowingStateLoss()
                action?.invoke()
            }
        }
}
