package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the remove-object tooltip layout inflated from its stub. */
class LayoutTooltipAutoAiBinding(private val rootView: TextView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutTooltipAutoAiBinding = LayoutTooltipAutoAiBinding(view as TextView)
    }
}
