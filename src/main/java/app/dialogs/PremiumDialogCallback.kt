package app.dialogs

import android.view.View

/**
 * Click on one of [ActionDialogFragment]'s buttons: [button] 0 is the primary button, 1 the
 * secondary one; the button's option acts on the open dialog, and with no option the click closes it.
 */
class PremiumDialogCallback(private val dialog: ActionDialogFragment, private val button: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val option = if (button == 0) dialog.primaryProvider else dialog.secondaryProvider
        val shown = dialog.dialog
        // The option acts on the open dialog (most close it); without one the click just closes it.
        if (option != null && shown != null) option.handleDialogAction(shown) else dialog.dismiss()
    }
}
