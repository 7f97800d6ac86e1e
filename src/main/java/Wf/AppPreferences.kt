package Wf

/** The app's preferences (premium and billing state) under the shrunk name the processing service imports. */
typealias AppPreferences = app.preferences.AppPreferences
