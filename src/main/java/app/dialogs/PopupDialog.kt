/*
 * Builds an AlertDialog from the fields, which must be set before the dialog is created. Each
 * button runs its callback, if any, and the dialog then closes.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Confirmation dialog with a title, a message and cancel/OK buttons, each running its callback. */
class PopupDialog : DialogFragment() {
    var title: String = ""
    var message: String? = null
    var cancelText: String = ""
    var okText: String = "OK"
    var onCancel: (() -> Unit)? = null
    var onOk: (() -> Unit)? = null

    /**
     * An empty title becomes null, so no title row is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title.ifEmpty { null })
            .setMessage(message)
            .setNegativeButton(cancelText) { _, _ -> onCancel?.invoke() }
            .setPositiveButton(okText) { _, _ -> onOk?.invoke() }
            .create()
}
