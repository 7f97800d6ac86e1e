/*
 * Both entry points pass the caller's transform straight to DataStore's edit extension, so they
 * behave identically.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** Runs one edit transaction on a preferences DataStore. */
object ContextRunner {
    /**
     * Returns the preferences as stored after the transform commits; if the transform throws,
     * nothing is written.
     */
    suspend fun execute(
        dataStore: DataStore<Preferences>,
        transform: suspend (MutablePreferences) -> Unit
    ): Preferences = dataStore.edit(transform)

    /** Same as [execute]. */
    suspend fun edit(
        dataStore: DataStore<Preferences>,
        transform: suspend (MutablePreferences) -> Unit
    ): Preferences = dataStore.edit(transform)
}
