package app.passport.ui

import app.preferences.AppPreferences
import common.AppContextHolder
import network.AiSkinApi

import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel

/**
 * Fetches the user's country code based on their IP address and caches it.
 *
 * Nothing is fetched if a country code is already stored in the application preferences.
 * Otherwise [galtaVikApi] is queried for the IP details and a non-empty country is stored.
 */
suspend fun fetchCountryCode(galtaVikApi: AiSkinApi) {
    val stored = AppPreferences.getString(AppContextHolder.appContext(), "COUNTRY_CODE")
    // A cached non-empty code skips the network call entirely, so a stored code is never refreshed
    // here.
    if (!stored.isNullOrEmpty()) {
        return
    }

    // A failed request or a non-Success result leaves body null, and nothing is stored.
    val result = com.facebook.internal.L_2.i0 { galtaVikApi.getIpInfo() } as CustomResult?
    val body = ((result as? CustomResult.Success<*>)?.data as IpInfoModel?)?.country
    // An empty country is never stored, so the next call retries the fetch.
    if (!body.isNullOrEmpty()) {
        AppPreferences.putString(AppContextHolder.appContext(), "COUNTRY_CODE", body)
    }
}
