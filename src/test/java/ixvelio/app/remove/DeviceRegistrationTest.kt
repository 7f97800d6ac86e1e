package ixvelio.app.remove

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import app.startup.CountryInitCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start-up device registration, from the app's own code through Retrofit to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {

    /** Each test gets a new Application. */
    @After
    fun release() = releaseAppSingletons()

    private val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    private fun registered() = AppPreferences.getBoolean(app, "REGISTERED_DEVICE_TOKEN", false)

    /** The Application's own start-up registration runs in the background; it ends before the test's. */
    private fun startUpDone() = runBlocking { app.applicationScope.coroutineContext[Job]!!.children.forEach { it.join() } }

    @Test
    fun aRegisteredDeviceIsRemembered() {
        startUpDone()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        runBlocking { app.CountryInitCoroutine(null) }
        assertTrue(registered())
    }

    @Test
    fun aRefusedRegistrationLeavesTheFlagUnsetForTheNextStart() {
        // The backend refuses a registration without a device id (HTTP 400).
        startUpDone()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "")
        runBlocking { app.CountryInitCoroutine(null) }
        assertFalse(registered())
    }

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }
}
