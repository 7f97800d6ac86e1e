package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the remove-object tooltip layout inflated from its stub. */
class LayoutTooltipMixModeBinding(private val rootView: TextView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutTooltipMixModeBinding = LayoutTooltipMixModeBinding(view as TextView)
    }
}
