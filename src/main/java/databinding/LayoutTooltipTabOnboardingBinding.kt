/*
 * Wraps an already inflated tab onboarding tooltip. bind casts the root to LinearLayout and finds
 * the tooltip text and the done button inside it, so callers get typed views without repeating
 * lookups.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of the remove-object tab onboarding tooltip (R.layout.layout_tooltip_tab_onboarding). */
class LayoutTooltipTabOnboardingBinding(
    private val rootView: LinearLayout,
    @JvmField val tooltipText: TextView,
    @JvmField val btnDone: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws ClassCastException if the root is not a LinearLayout, and NullPointerException
         * naming the id if either child is missing.
         */
        @JvmStatic
        fun bind(view: View): LayoutTooltipTabOnboardingBinding = LayoutTooltipTabOnboardingBinding(
            view as LinearLayout,
            view.findViewById(R.id.tooltipText)
                ?: throw NullPointerException("Missing required view with ID: tooltipText"),
            view.findViewById(R.id.btnDone)
                ?: throw NullPointerException("Missing required view with ID: btnDone"),
        )
    }
}
