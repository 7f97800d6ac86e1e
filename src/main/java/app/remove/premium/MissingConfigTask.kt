package app.remove.premium

import app.billing.RemoteConfig
import kotlinx.coroutines.CoroutineScope

/** No version config is known yet: fetches Remote Config so the update check can run next time. */
class MissingConfigTask(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfig.fetch()
    }
}
