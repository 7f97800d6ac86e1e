package data

import app.config.ConfigStore
import ixvelio.app.remove.data.EnhanceConfig

/** Remote settings of the enhance screen. */
object AppConfigManager {
    private const val KEY_ENHANCE_CONFIG = "ENHANCE_CONFIG"

    /** The enhance limits from Remote Config; every limit unset when the key is empty or malformed. */
    fun getConfig(): EnhanceConfig =
        ConfigStore.get(EnhanceConfig::class.java, KEY_ENHANCE_CONFIG) ?: EnhanceConfig()
}
