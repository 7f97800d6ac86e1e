package app.state

/** An Int-valued DataStore preference key, under the name the preference collectors use. */
typealias BackgroundDispatcher = androidx.datastore.preferences.core.Preferences.Key<Int>
