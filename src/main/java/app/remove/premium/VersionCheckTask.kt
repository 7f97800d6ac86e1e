package app.remove.premium

import app.billing.RemoteConfig
import kotlinx.coroutines.CoroutineScope

/** No update is flagged: refreshes Remote Config so a newly published version is seen next time. */
class VersionCheckTask(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfig.fetch()
    }
}
