/*
 * Registers the device under a country code and the given consent, then sets
 * REGISTERED_DEVICE_TOKEN only when registration succeeds.
 */
package app.startup

import app.preferences.AppPreferences
import com.facebook.internal.L_2
import java.util.Locale
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult

suspend fun IxveLioApplication.CountryInitCoroutine(consent: String?) {
    // A code saved by CountryCodeCoroutine takes priority over the default locale's country.
    val countryCode = AppPreferences.getString(IxveLioApplication.instance, "COUNTRY_CODE") ?: Locale.getDefault().country
    val out = L_2.i0 { DeviceRegistrationCoroutine(countryCode, consent) }
    if (out is CustomResult.Success) {
        AppPreferences.putBoolean(IxveLioApplication.instance, "REGISTERED_DEVICE_TOKEN", true)
    }
}
