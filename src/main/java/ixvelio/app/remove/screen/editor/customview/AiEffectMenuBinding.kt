package ixvelio.app.remove.screen.editor.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R

/**
 * View binding of the AI effect menu (layout view_ai_effect_menu, merged into the menu): the
 * category tabs, the "none" item and the effect list.
 */
class AiEffectMenuBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val tabs: TabLayout,
    @JvmField val noneItem: LinearLayout,
    @JvmField val effectsRecyclerView: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    /** The "none" item's frame, which shows whether no effect is applied. */
    val container: LinearLayout get() = noneItem

    companion object {
        /** Inflates the menu layout into [parent] and binds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AiEffectMenuBinding {
            inflater.inflate(R.layout.view_ai_effect_menu, parent)
            return AiEffectMenuBinding(
                parent,
                parent.require(R.id.aiEffectTabs),
                parent.require(R.id.aiEffectNone),
                parent.require(R.id.aiEffectList),
            )
        }

        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
