package buttons

import android.app.Activity
import android.app.Dialog
import app.rating.DialogOption

/** The dismissing button of an error dialog, labelled with the string [labelRes]. */
class NegativeButtonAction(private val activity: Activity, private val labelRes: Int, val kind: Int) : DialogOption {
    override fun getLabel(): String = activity.getString(labelRes)

    override fun handleDialogAction(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
