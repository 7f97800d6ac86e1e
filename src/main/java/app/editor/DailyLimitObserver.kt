/*
 * Shows the daily limit popup for each dailyLimitUsageEvent, and a newer event cancels a handler
 * that is still suspended.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class DailyLimitObserver(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel().dailyLimitUsageEvent.collectLatest(activity::showDailyLimitUsagePopup)
    }
}
