/*
 * Returns the IP info result from galtaVikApi, which CountryCodeCoroutine uses for its country
 * lookup.
 */
package app.startup

import ixvelio.app.remove.IxveLioApplication

suspend fun IxveLioApplication.ValueFetchCoroutine() = galtaVikApi.getIpInfo()
