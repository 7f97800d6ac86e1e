package menu

import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView

/**
 * Tab selection of a tab bar, picked by [kind]; kind 9 is [TemplateMenuView]: picking a category
 * scrolls the template list to that category's first template. A tab the menu selected itself to
 * follow the list (already its selected index) scrolls nothing.
 */
class TabLayoutSelectListener(private val target: Any, private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            9 -> {
                val view = target as TemplateMenuView
                val index = tab.position
                if (index == view.selectedTabIndex) return
                view.selectedTabIndex = index
                val position = view.categoryPositions[index] ?: return
                view.scrolling = true
                view.scrollTarget = position
                view.layoutManager.scrollToPositionWithOffset(position, 0)
            }
            else -> error("Unknown tab listener kind $kind")
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
