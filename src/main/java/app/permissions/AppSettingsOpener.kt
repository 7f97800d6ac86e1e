package app.permissions

import android.app.Activity

/** Holds the activity from which the system settings page of this app is opened. */
class AppSettingsOpener(@JvmField val activity: Activity)
