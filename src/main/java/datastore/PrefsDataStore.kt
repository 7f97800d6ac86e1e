/*
 * Gives Jetpack's Preferences DataStore type a single short name.
 */
package datastore

typealias PrefsDataStore = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
