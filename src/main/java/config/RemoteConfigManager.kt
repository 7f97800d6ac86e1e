package config

import app.billing.RemoteConfig
import ixvelio.app.remove.data.AIExpressionConfig

/** Remote Config as the AI expression screen reads it: the expression settings (list URL, ratios). */
object RemoteConfigManager {
    fun getConfig(): AIExpressionConfig = RemoteConfig.aiExpressionConfig()
}
