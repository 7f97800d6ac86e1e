package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import tabs.TabListener

/**
 * Tab strip of an editor's main menu: one text tab per title, reporting the selected position to a
 * [TabListener], which may also refuse a tab (the previous tab is then selected again).
 */
class EditorTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {
    private var callback: TabListener? = null
    private var lastSelected = -1

    init {
        tabMode = MODE_SCROLLABLE
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                val position = tab.position
                val listener = callback ?: run { lastSelected = position; return }
                if (listener.shouldBlockTab(position) && lastSelected >= 0 && lastSelected != position) {
                    getTabAt(lastSelected)?.select()
                    return
                }
                lastSelected = position
                listener.onTabSelected(position)
            }

            override fun onTabUnselected(tab: Tab) = Unit

            override fun onTabReselected(tab: Tab) = Unit
        })
    }

    /** Replaces the tabs with one per title, in order; the first one ends selected. */
    fun setTabs(titles: List<String>) {
        removeAllTabs()
        lastSelected = -1
        titles.forEach { addTab(newTab().setText(it)) }
    }

    /** Replaces the tabs with one per (title, icon) pair, in order; the first one ends selected. */
    fun setTabsWithIcons(tabs: List<Pair<String, Int>>) {
        removeAllTabs()
        lastSelected = -1
        tabs.forEach { (title, icon) -> addTab(newTab().setText(title).setIcon(icon)) }
    }

    /** The listener is told the current tab at once, so the menu matches the strip. */
    fun setOnTabSelectedCallback(listener: TabListener?) {
        callback = listener
        val position = selectedTabPosition
        if (listener != null && position >= 0) {
            lastSelected = position
            listener.onTabSelected(position)
        }
    }
}
