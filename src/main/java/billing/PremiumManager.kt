package billing

/** The premium state as the enhance screen reads it: the one the app's preferences keep. */
typealias PremiumManager = app.preferences.AppPreferences
