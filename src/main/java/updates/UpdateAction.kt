package updates

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.rating.DialogOption
import ixvelio.app.remove.R

/** The button of the optional update dialog: closes the dialog and opens [url]. */
class UpdateAction(val kind: Int, private val activity: Activity, private val url: String) : DialogOption {
    override fun getLabel(): String = activity.getString(R.string.update_now)

    override fun handleDialogAction(dialog: Dialog?) {
        dialog?.dismiss()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app can open the link.
        }
    }
}
