/*
 * Dismisses the template preview once its bottom sheet reaches the hidden state. Slides do
 * nothing, and [kind] is never read.
 */
package app.dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the template preview when its sheet is swiped away. */
class TemplatePreviewSheetCallback(
    private val dialog: TemplatePreviewDialogFragment,
    private val kind: Int,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
