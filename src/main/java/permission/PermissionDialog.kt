package permission

import Te.PickerOption
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.firebase.iid.jA.gHDeP
import ixvelio.app.remove.R

/**
 * The picker's limited-access dialog: asks for access to more photos or opens the app's settings;
 * the choice goes back as the "update_permission" fragment result (the [PickerOption] ordinal).
 */
class PermissionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.picker_limited_access)
            .setPositiveButton(R.string.picker_allow_more_photos) { _, _ -> choose(PickerOption.REQUEST_PERMISSION) }
            .setNeutralButton(R.string.picker_open_settings) { _, _ -> choose(PickerOption.OPEN_SETTINGS) }
            .create()

    private fun choose(option: PickerOption) {
        parentFragmentManager.setFragmentResult("update_permission", bundleOf(gHDeP.AhiGu to option.ordinal))
    }
}
