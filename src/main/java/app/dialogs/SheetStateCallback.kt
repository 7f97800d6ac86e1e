package app.dialogs

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom-sheet callback of a sheet fragment ([kind] 1: the layer editor's insert sheet): once the
 * sheet is dragged out of view, [fragment] is dismissed too.
 */
class SheetStateCallback(
    private val fragment: DialogFragment,
    private val kind: Int,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
