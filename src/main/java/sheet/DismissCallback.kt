package sheet

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Bottom-sheet callback that dismisses [dialog] once its sheet is dragged out of view ([kind] is the caller's slot tag). */
class DismissCallback(
    private val dialog: Dialog,
    private val kind: Int,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
