/*
 * Calls markTipShown on the app DataStore preferences inside an edit block; removeObjectSuspend
 * launches it when it shows the purchase prompt.
 */
package app.removeobj.ui

import app.core.AppContextHolder
import app.datastore.ContextRunner
import app.preferences.AppPreferences
import app.common.ViewUtils

/**
 * 在应用的 DataStore 中写入首选项
 */
internal suspend fun initAppSuspend() {
    ContextRunner.edit(ViewUtils.dataStore(AppContextHolder.getContext())) { preferences ->
        AppPreferences.markTipShown(preferences)
    }
}
