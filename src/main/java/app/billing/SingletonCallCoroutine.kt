/*
 * Invoking this suspends until RemoteConfig.fetch completes, with no billing calls made.
 */
package app.billing

class SingletonCallCoroutine {
    suspend operator fun invoke() {
        RemoteConfig.fetch()
    }
}
