package model

import ixvelio.app.remove.data.AiEffectConfig

/** The in-app AI effect config, used when Remote Config has none. */
object AiEffectConfigDefaults {
    fun create(): AiEffectConfig = AiEffectConfig.default
}
