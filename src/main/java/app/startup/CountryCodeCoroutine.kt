/*
 * Looks up IP info, saves its country under COUNTRY_CODE on success, then starts the referrer
 * connection.
 */
package app.startup

import app.preferences.AppPreferences
import app.result.ReferrerCallback
import com.facebook.internal.L_2
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel

suspend fun IxveLioApplication.CountryCodeCoroutine() {

    val result = L_2.i0 { ValueFetchCoroutine() }
    if (result is CustomResult.Success) {
        val countryCode = (result.data as IpInfoModel).country
        AppPreferences.putString(IxveLioApplication.instance, "COUNTRY_CODE", countryCode)
    }
    // Reached on failure too, so the connection starts even when no code was stored.
    referrerClient.startConnection(ReferrerCallback(this, 7))
}
