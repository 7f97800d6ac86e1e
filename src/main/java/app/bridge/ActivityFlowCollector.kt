package app.bridge

import android.view.View
import app.preferences.AppPreferences
import ixvelio.app.remove.screen.setting.SettingActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the Pro state on a screen's rows. The only [kind] in use is 9 (SettingStateCollector): the settings
 * screen hides its upgrade row for a Pro user, and its remove-ads row for a Pro user or once ads are removed.
 */
class ActivityFlowCollector(private val activity: SettingActivity, val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val binding = activity.binding
        binding.upgradeLayout.visibility = if (value) View.GONE else View.VISIBLE
        binding.removeAdsLayout.visibility =
            if (value || AppPreferences.isAdsRemoved()) View.GONE else View.VISIBLE
    }
}
