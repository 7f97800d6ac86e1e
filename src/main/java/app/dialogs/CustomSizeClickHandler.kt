/*
 * Turns clicks on the custom-size dialog's two buttons into results and analytics events. Kind 0
 * dismisses the dialog and logs a cancel event. Any other kind dismisses it, reads width and
 * height from the binding's inputs, and posts an AspectRatio under "data" with the key
 * "CustomSizeDialogFragment". Only then does it log an apply event. The inputs are read after the
 * dialog is dismissed, so they are read from the binding of a dialog that is closing.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.common.FragmentResultHelper
import app.text.Strings
import ixvelio.app.remove.melvovan.data.template.AspectRatio

/**
 * Implements a one-argument function type, so the instance itself is handed over as the click
 * callback, and kind picks which button it serves.
 */
class CustomSizeClickHandler(
    val kind: Int,
    val dialog: ResizeDialogFragment,
) : (Any?) -> Unit {

    /** The form the dialog calls: the dialog first, then the kind (0 cancel, else apply). */
    constructor(dialog: ResizeDialogFragment, kind: Int) : this(kind, dialog)

    override fun invoke(arg: Any?) {
        // The argument must be a View; any other value, including null, throws ClassCastException
        // before the dialog is dismissed.
        val view: View = arg as View
        when (this.kind) {
            0 -> {
                val fragment = this.dialog
                fragment.dismissAllowingStateLoss()

                val screenViewModel = fragment.getViewModel()
                // The event name is the view model's prefix plus a suffix. For example, the prefix
                // "RESIZE" gives "RESIZE_CLICK_CANCEL".
                val eventName = Strings.concat(
                    screenViewModel.eventPrefix(),
                    "_CLICK_CANCEL",
                )
                // Logged with an empty Bundle, so the event carries no parameters.
                AnalyticsHolder.get().logEvent(
                    eventName,
                    Bundle(),
                )
            }
            else -> {
                val fragment = this.dialog
                fragment.dismissAllowingStateLoss()

                var binding = fragment.binding
                // Empty or non-numeric input, or values beyond Int range, end the click here. By
                // then the dialog is already dismissed and no result has been posted.
                val width = (binding.widthInput as EditText).getText().toString().toIntOrNull() ?: return

                binding = fragment.binding
                // Height follows the width rule. A width of "300" with an empty height returns
                // here, so no result is posted and no apply event is logged.
                val height = (binding.heightInput as EditText).getText().toString().toIntOrNull() ?: return

                // toIntOrNull accepts inputs such as "0" or "-5", and those values reach
                // AspectRatio unchanged.
                val size = Pair<String, Any?>("data", AspectRatio(width, height))
                val fab_value = bundleOf(size)

                // A listener registered under "CustomSizeDialogFragment" finds the AspectRatio
                // under the bundle key "data".
                FragmentResultHelper.setResult(fab_value, fragment, "CustomSizeDialogFragment")

                // The apply event is logged only after both values parsed and the result was
                // posted.
                val screenViewModel = fragment.getViewModel()
                val eventName = Strings.concat(
                    screenViewModel.eventPrefix(),
                    "_CLICK_APPLY",
                )
                AnalyticsHolder.get().logEvent(
                    eventName,
                    Bundle(),
                )
            }
        }
    }
}
