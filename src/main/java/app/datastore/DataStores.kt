package app.datastore

import android.content.Context
import datastore.PrefsDataStore

/** The app's preferences DataStore, looked up from a context. */
object DataStores {
    fun preferencesStore(context: Context): PrefsDataStore = context.dataStore
}
