package ixvelio.app.remove

import android.app.Application
import android.content.Context
import app.api.GaltaVikApi
import app.common.dataStore as preferencesStore
import app.startup.StartupLambda
import datastore.PrefsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin

/**
 * The application: starts Koin with the app's modules (StartupLambda kind 0) and holds the
 * application-wide scope and context.
 */
class IxveLioApplication : Application() {

    /** Work that outlives any screen; a failed child does not cancel the others. */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The app's Preferences DataStore ("snap-edit-prefs"). */
    val dataStore: PrefsDataStore get() = preferencesStore

    /** The backend API, resolved from Koin on first use (after onCreate has started Koin). */
    val galtaVikApi: GaltaVikApi by inject()

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin { StartupLambda(this@IxveLioApplication, 0).invoke(this) }
    }

    fun appContext(): Context = applicationContext

    companion object {
        @get:JvmName("instanceValue")
        @set:JvmName("instanceValue")
        lateinit var instance: IxveLioApplication

        fun getInstance(): IxveLioApplication = instance

        fun appContext(): Context = instance.applicationContext
    }
}
