package storage

import android.content.Context
import datastore.PrefsDataStore
import app.common.dataStore as preferencesStore

/** The app's preferences DataStore, the one [app.common.dataStore] opens. */
val Context.dataStore: PrefsDataStore
    get() = preferencesStore
