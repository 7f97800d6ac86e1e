package listener

import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity

/** A tab chosen in a screen's tab row; kind 10 is the sky wizard's category tabs. */
class TabSelectionListener(private val target: Any, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (kind == 10) (target as SkyWizardActivity).viewModel2.selectCategory(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
