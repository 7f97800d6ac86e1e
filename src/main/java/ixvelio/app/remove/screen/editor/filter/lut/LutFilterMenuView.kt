package ixvelio.app.remove.screen.editor.filter.lut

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
import ixvelio.app.remove.network.model.LUTItem
import kotlinx.coroutines.launch
import menu.LutSelectionListener
import menu.ScrollChangeListener
import menu.pointAt

/**
 * Menu of LUT filters: a "none" item, the filters grouped by category, and a tab per category.
 * Picking a tab scrolls to its category; scrolling the list selects the tab of the category in
 * view. A picked filter goes to the selection listener; "none" tells it the filter was dismissed.
 */
class LutFilterMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val binding: LutFilterMenuBinding = LutFilterMenuBinding.inflate(LayoutInflater.from(context), this)
    val controller = LutFilterEpoxyController()

    /** Gets the picked filter, or the dismissal when "none" is picked. */
    var listener: LutSelectionListener? = null

    /** The same listener, under the name the item callback reads. */
    val selectionListener: LutSelectionListener? get() = listener

    /** Off while the list is moved on purpose, so the move does not change the selected tab. */
    var scrollTrackingEnabled = true

    private var categories: List<String> = emptyList()
    private var selectingTab = false

    init {
        controller.callback = EditorCallbackFunction(this, 1)
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.setController(controller)
        binding.list.setOnScrollChangeListener(ScrollChangeListener(this, 0))
        binding.noneItem.setOnClickListener(ViewActionListener(this, 6))
        binding.noneItem.isSelected = true
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (selectingTab) return
                val category = categories.getOrNull(tab.position) ?: return
                val index = controller.items.indexOfFirst { it.category == category && !it.isDivider }
                if (index < 0) return
                val owner = findViewTreeLifecycleOwner()
                if (owner != null) {
                    owner.lifecycleScope.launch { pointAt(index) }
                } else {
                    binding.list.scrollToPosition(index)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    /** Marks [lut] as the applied filter in the list; null marks none. */
    fun setSelectedFilter(lut: LUTItem?) {
        controller.selectedItem = lut
    }

    fun setCallbacks(listener: LutSelectionListener?) {
        this.listener = listener
    }

    /** Shows [items] (filters with a divider closing each category) and one tab per category. */
    fun setFilterTabs(items: List<*>) {
        val filters = items.filterIsInstance<LUTItem>()
        controller.items = filters
        categories = filters.filter { !it.isDivider }.map { it.category }.distinct()
        selectingTab = true
        binding.tabs.removeAllTabs()
        categories.forEach { binding.tabs.addTab(binding.tabs.newTab().setText(it)) }
        selectingTab = false
    }

    private fun selectTabOfVisibleItem() {
        val layoutManager = binding.list.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val item = controller.items.getOrNull(first) ?: return
        val tabIndex = categories.indexOf(item.category)
        if (tabIndex < 0 || binding.tabs.selectedTabPosition == tabIndex) return
        selectingTab = true
        binding.tabs.getTabAt(tabIndex)?.select()
        selectingTab = false
    }

    companion object {
        /** The list scrolled: unless tracking is off, the tab follows the category in view. */
        @JvmStatic
        fun onMenuScrolled(view: LutFilterMenuView) {
            if (!view.scrollTrackingEnabled) return
            view.selectTabOfVisibleItem()
        }
    }
}
