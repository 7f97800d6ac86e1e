package result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Turns a dialog's fragment result into one of two actions. Kind 10 reads the pro preset dialog's
 * answer: [dialog.ProPresetDialog.KEY_UPGRADE] true runs [onPositive], anything else [onNegative].
 */
class DialogResultListener(
    private val kind: Int,
    private val onPositive: () -> Any?,
    private val onNegative: () -> Any?,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            else -> if (result.getBoolean(dialog.ProPresetDialog.KEY_UPGRADE, false)) onPositive() else onNegative()
        }
    }
}
