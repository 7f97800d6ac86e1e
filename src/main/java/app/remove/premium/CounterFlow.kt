package app.remove.premium

import app.billing.RemoteConfig
import app.preferences.AppPreferences

/**
 * Remaining uses of the editor's feature today: [kind] 0 counts saves against the service's
 * save_limit, kind 1 counts generations against its gen_limit (Remote Config
 * DailyLimitUsageConfig). Premium users, and services without a limit, get null (no limit).
 */
class CounterFlow(
    private val viewModel: EditorViewModel,
    private val kind: Int,
) : suspend (Boolean, Int) -> Int? {

    override suspend fun invoke(hasSubscription: Boolean, used: Int): Int? {
        if (hasSubscription || AppPreferences.isPremium()) return null
        val item = RemoteConfig.getDailyLimitUsageConfig().limitUsageServicesItems
            ?.firstOrNull { it.service.equals(viewModel.featureKey, ignoreCase = true) }
            ?: return null
        val limit = (if (kind == 0) item.saveLimit else item.genLimit) ?: return null
        // With a limit of 5, used 2 leaves 3 and used 7 leaves 0.
        return maxOf(limit - used, 0)
    }
}
