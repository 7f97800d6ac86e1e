package app.state

/** DataStore's Preferences snapshot (read with get(key)), under the name the preference collectors use. */
typealias StateQuery = androidx.datastore.preferences.core.Preferences
