package fragmentutils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Fragment dialog helpers. */
object FragmentDialogs {
    /** Shows [dialog] unless the state is already saved, when showing would throw. */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, dialog: DialogFragment) {
        if (fragmentManager.isStateSaved) return
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }
}
