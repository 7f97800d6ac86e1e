package tabs

import com.google.android.material.tabs.TabLayout

/** Material's tab, under the name the add-text screen's tab listener ([InputStateListener]) takes. */
typealias TabItem = TabLayout.Tab

/** Material's tab listener for listeners that act only when a tab is selected. */
interface TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
