/*
 * Runs the remote config fetch, returning null instead if it takes longer than ten seconds.
 */
package app.splash

import kotlinx.coroutines.withTimeoutOrNull

internal class FetchDelayTask {

    suspend fun run() = withTimeoutOrNull(10000L) {
        ConfigFetchTask().run()
    }
}
