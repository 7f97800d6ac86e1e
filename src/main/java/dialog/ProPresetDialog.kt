package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import ixvelio.app.remove.R

/**
 * Tells the user that the chosen feature is Pro. The answer goes back as the fragment result
 * "pro_preset_dialog" with [KEY_UPGRADE]; the title comes from the "title" argument.
 */
class ProPresetDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setPositiveButton(R.string.pro_preset_upgrade) { _, _ -> answer(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer(false) }
            .create()

    private fun answer(upgrade: Boolean) {
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_UPGRADE to upgrade))
    }

    companion object {
        const val REQUEST_KEY = "pro_preset_dialog"
        const val KEY_UPGRADE = "upgrade"
    }
}
