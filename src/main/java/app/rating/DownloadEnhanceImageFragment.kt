package app.rating

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * Shown before a free user saves a result: download it as it is ([callback] runs the save), or
 * open the premium plans for the service named by the "BUNDLE_SERVICE" argument.
 */
class DownloadEnhanceImageFragment : DialogFragment() {
    /** Runs the save once the user chooses to download. */
    var callback: (() -> Unit)? = null

    /** The same save action, under the name some callers set. */
    var listener: (() -> Unit)?
        get() = callback
        set(value) {
            callback = value
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val service = arguments?.getString("BUNDLE_SERVICE").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.download_enhance_title)
            .setPositiveButton(R.string.download_enhance_download) { _, _ -> callback?.invoke() }
            .setNeutralButton(R.string.download_enhance_go_pro) { _, _ ->
                startActivity(PremiumPlanActivity.createIntent(requireContext(), service))
            }
            .create()
    }
}
