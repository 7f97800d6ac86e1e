/*
 * Wraps the suspending RemoteConfig fetch so splash tasks can await it.
 */
package app.splash

import app.billing.RemoteConfig

internal class ConfigFetchTask {

    suspend fun run() = RemoteConfig.fetch()
}
