package app.dialogs

import android.view.View

/**
 * Click on one of [ActionDialogFragment]'s buttons: [button] 0 is the primary button, 1 the
 * secondary one (whose provider's action runs). Either click closes the dialog.
 */
class PremiumDialogCallback(private val dialog: ActionDialogFragment, private val button: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (button == 1) dialog.subtitleProvider?.onClick?.invoke()
    }
}
