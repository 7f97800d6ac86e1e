package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import ixvelio.app.remove.IxveLioApplication

/** The app's settings DataStore, the one AppPreferences keeps its subscription flags in. */
object SettingsDataStore {
    @Suppress("UNUSED_PARAMETER")
    fun getDataStore(context: Context): DataStore<Preferences> = IxveLioApplication.instance.dataStore
}
