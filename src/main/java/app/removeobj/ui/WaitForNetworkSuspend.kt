/*
 * Sets the stored setting-enabled preference to the opposite of the current UI state value.
 */
package app.removeobj.ui

import app.preferences.AppPreferences

internal suspend fun RemoveObjectViewModel.waitForNetworkSuspend() {
    AppPreferences.setSettingEnabled(!uiState.value.isSettingEnabled)
}
