package app.removeobj.ui

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import runner.ContextRunner

/** Applies [transform] to [store]'s preferences in one edit. */
suspend fun ContextRunner.runOn(
    store: DataStore<Preferences>,
    transform: suspend (MutablePreferences) -> Unit,
): Preferences = store.edit(transform)
