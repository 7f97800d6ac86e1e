package ui

import android.view.View
import databinding.LayoutTooltipAutoAiBinding

/**
 * Binds the content a popup stub inflated, for [app.remove.bindings.ViewStubLazy]. The main
 * editor's popup (kind 1) is the auto-AI tooltip (layout_tooltip_auto_ai).
 */
class PopupContentFactory(private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? = LayoutTooltipAutoAiBinding.bind(view)
}
