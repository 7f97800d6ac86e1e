package app.editor.bindings

import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import android.view.View

/**
 * A view binding shared by the super-erase onboarding screens: a ConstraintLayout root and up to
 * seven kept child views, held in the order the screen passes them. Each screen binds its own
 * layout and casts the views back to their types.
 */
class ManualToolsBinding(
    val root: ConstraintLayout,
    val firstView: View,
    val secondView: View,
    val thirdView: View,
    val fourthView: View,
    val fifthView: View,
    val sixthView: View,
    val seventhView: View,
) {
    /** The result screen's after image (velvavel_result_after), which its compare touch hides while pressed. */
    val imgAfter: View get() = seventhView

    companion object {
        /**
         * The selective editor's adjust menu inflates its content through this binding class too;
         * its views get their own binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ConstraintLayout): SelectiveAdjustMenuBinding =
            SelectiveAdjustMenuBinding.inflate(inflater, parent)
    }
}
