package actions

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.rating.DialogOption
import ixvelio.app.remove.R

/**
 * The button of the forced update dialog: opens [url] (the store page) and keeps the dialog up, so
 * the user cannot get past it. [kind] is kept from the call site.
 */
class OpenUrlAction(val kind: Int, private val activity: Activity, private val url: String) : DialogOption {
    override fun getLabel(): String = activity.getString(R.string.update_now)

    override fun handleDialogAction(dialog: Dialog?) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app can open the link; the dialog stays as it is.
        }
    }
}
