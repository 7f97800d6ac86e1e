package ixvelio.app.remove

import android.app.Application
import android.content.Context
import ads.AppOpenAdManager
import app.api.GaltaVikApi
import app.common.dataStore as preferencesStore
import app.preferences.AppPreferences
import app.clock.ServerClock
import app.notification.NotificationChannelCreator
import app.startup.CountryCodeCoroutine
import app.startup.CountryInitCoroutine
import app.startup.ReferrerCoroutine
import com.android.installreferrer.api.InstallReferrerClient
import app.startup.KoinGetLambda
import app.startup.StartupLambda
import com.google.firebase.FirebaseApp
import datastore.PrefsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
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

    // Koin singles the application hands out, each resolved on first use (after onCreate has
    // started Koin) by KoinGetLambda.
    private val appOpenAdManagerLazy = lazy(KoinGetLambda(this, 0))
    private val galtaVikApiLazy = lazy(KoinGetLambda(this, 2))
    private val timestampHolderLazy = lazy(KoinGetLambda(this, 3))
    private val notificationChannelCreatorLazy = lazy(KoinGetLambda(this, 1))
    private val serverClockLazy = lazy(KoinGetLambda(this, 4))

    /** The app-open ad manager, which also counts the app's started activities. */
    val appOpenAdManager: AppOpenAdManager get() = appOpenAdManagerLazy.value as AppOpenAdManager

    /** The backend API. */
    val galtaVikApi: GaltaVikApi get() = galtaVikApiLazy.value as GaltaVikApi

    /** The server clock's holder, which also resets the daily counters once a day. */
    val timestampHolder: app.ui.TimestampHolder get() = timestampHolderLazy.value as app.ui.TimestampHolder

    /** Creates the app's notification channels. */
    val notificationChannelCreator: NotificationChannelCreator get() = notificationChannelCreatorLazy.value as NotificationChannelCreator

    /** The NTP-synced clock. */
    val serverClock: ServerClock get() = serverClockLazy.value as ServerClock

    /** The Play Store's install referrer client (CountryCodeCoroutine, ReferrerCoroutine). */
    val referrerClient: InstallReferrerClient by lazy { InstallReferrerClient.newBuilder(this).build() }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The default Firebase app (on a device the SDK's init provider starts it) and the second app that
        // sign-in runs on ("sign_in_firebase", read by the splash, login and settings screens).
        val firebase = FirebaseApp.initializeApp(this)
        FirebaseApp.initializeApp(this, firebase.options, "sign_in_firebase")
        startKoin { StartupLambda(this@IxveLioApplication, 0).invoke(this) }
        // Each time the app comes to the foreground the clock syncs and the daily counters may reset.
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(app.startup.AppLifecycleObserver(this))
        // The device is registered once; after a failure the flag stays unset and the next start
        // tries again. The consent string is the one the consent SDK stores (IAB TCF).
        // The country comes first (the IP lookup, then the install referrer is read; once it is
        // stored, only the referrer), so the registration sends it.
        val registered = AppPreferences.getBoolean(this, "REGISTERED_DEVICE_TOKEN", false)
        val consent = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE).getString("IABTCF_TCString", null)
        applicationScope.launch {
            if (AppPreferences.getString(this@IxveLioApplication, "COUNTRY_CODE") == null) CountryCodeCoroutine() else ReferrerCoroutine()
            if (!registered) CountryInitCoroutine(consent)
        }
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
