package ixvelio.app.remove.screen.templates.imagepicker

import app.preferences.AppPreferences
import ixvelio.app.remove.IxveLioApplication

/** Preference key of [isAppOpenEnabled]. */
const val KEY_APP_OPEN_ENABLED = "IS_APP_OPEN_ENABLED"

/**
 * Whether the next return to the app counts as an app open (and may show the app-open ad); screens
 * that send the user to the system pickers clear it first.
 */
var AppPreferences.isAppOpenEnabled: Boolean
    get() = getBooleanPref(IxveLioApplication.appContext(), KEY_APP_OPEN_ENABLED, true)
    set(value) {
        putBooleanPref(IxveLioApplication.appContext(), KEY_APP_OPEN_ENABLED, value)
    }
