package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.editor.EditorCallbackFunction
import app.editor.listeners.ViewActionListener
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.data.AiEffectStyle
import kotlinx.coroutines.launch
import menu.ScrollChangeListener

/**
 * Menu of AI effects: a "none" item, the effects grouped by category, and a tab per category.
 * Picking a tab scrolls to its category; scrolling the list selects the tab of the category in
 * view. A picked effect goes to [listener] (through the item callback); "none" clears the effect.
 */
class AiEffectMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val binding: AiEffectMenuBinding = AiEffectMenuBinding.inflate(LayoutInflater.from(context), this)
    val controller = AiEffectEpoxyController()

    /** Gets the picked effect, or the cleared effect when "none" is picked. */
    var listener: AiEffectListener? = null

    /** Off while the list is moved on purpose, so the move does not change the selected tab. */
    var scrolling = true

    private var categories: List<String> = emptyList()
    private var selectingTab = false

    init {
        controller.callback = EditorCallbackFunction(this, 13)
        binding.effectsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.effectsRecyclerView.setController(controller)
        binding.effectsRecyclerView.setOnScrollChangeListener(ScrollChangeListener(this, 1))
        binding.noneItem.setOnClickListener(ViewActionListener(this, 24))
        binding.noneItem.isSelected = true
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (selectingTab) return
                val category = categories.getOrNull(tab.position) ?: return
                val index = controller.items.indexOfFirst { it.category == category }
                if (index < 0) return
                val owner = findViewTreeLifecycleOwner()
                if (owner != null) {
                    owner.lifecycleScope.launch { ScrollToPositionCoroutine(this@AiEffectMenuView, index)(this) }
                } else {
                    binding.effectsRecyclerView.scrollToPosition(index)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun setCallbacks(listener: AiEffectListener?) {
        this.listener = listener
    }

    /** Shows [styles] and one tab per category, in the order the categories first appear. */
    fun setEffects(styles: List<AiEffectStyle>, proUser: Boolean) {
        controller.proUser = proUser
        controller.items = styles
        categories = styles.map { it.category }.distinct()
        selectingTab = true
        binding.tabs.removeAllTabs()
        categories.forEach { binding.tabs.addTab(binding.tabs.newTab().setText(it)) }
        selectingTab = false
    }

    private fun selectTabOfVisibleItem() {
        val layoutManager = binding.effectsRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val item = controller.items.getOrNull(first) ?: return
        val tabIndex = categories.indexOf(item.category)
        if (tabIndex < 0 || binding.tabs.selectedTabPosition == tabIndex) return
        selectingTab = true
        binding.tabs.getTabAt(tabIndex)?.select()
        selectingTab = false
    }

    companion object {
        /** The list scrolled: unless the move was made on purpose, the tab follows the category in view. */
        @JvmStatic
        fun onMenuScrolled(view: AiEffectMenuView) {
            if (!view.scrolling) return
            view.selectTabOfVisibleItem()
        }
    }
}
