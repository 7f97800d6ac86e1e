/*
 * Builds the share prompt as an AlertDialog whose positive button calls shareApp; the negative
 * button has a null listener, so it only closes the dialog.
 */
package app.rating

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/** Asks the user to share the app; sharing sends the store page link through the system share sheet. */
class ShareDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.share_app_message)
            .setPositiveButton(R.string.share_app_action) { _, _ -> shareApp() }
            .setNegativeButton(R.string.share_app_cancel, null)
            .create()

    private fun shareApp() {
        // Reading the package name at run time makes the link match whichever application id the
        // app is built with.
        val link = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link)
        // The chooser opens the share sheet every time, titled with the positive button's string.
        startActivity(Intent.createChooser(send, getString(R.string.share_app_action)))
    }
}
