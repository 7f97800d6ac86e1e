/*
 * Holds the AI effect settings, with each property bound to a JSON key through JsonField. A shared
 * default instance gives fixed values for when no decoded config is used.
 */
package ixvelio.app.remove.data

import json.JsonField

data class AiEffectConfig(
    @field:JsonField("template_url")
    val templateUrl: String?,
    @field:JsonField("expected_gen_time")
    val expectedGenTime: Double,
    @field:JsonField("poll_interval")
    val pollInterval: Long?,
    @field:JsonField("poll_count")
    val pollCount: Int?,
    @field:JsonField("enhance_pro_user")
    val enhanceProUser: AIEffectEnhanceParam = AIEffectEnhanceParam.pro,
    @field:JsonField("enhance_free_user")
    val enhanceFreeUser: AIEffectEnhanceParam = AIEffectEnhanceParam.free,
    @field:JsonField("has_live_activity")
    val hasLiveActivity: Boolean = false,
    @field:JsonField("free_dimension")
    val freeDimension: Int?,
    @field:JsonField("premium_dimension")
    val premiumDimension: Int?
) {
    /**
     * The default sets only the nullable and default-less fields. The enhance params keep
     * AIEffectEnhanceParam.pro and AIEffectEnhanceParam.free, and hasLiveActivity stays false.
     */
    companion object {
        @JvmField
        val default = AiEffectConfig(
            templateUrl = "https://assets.app-cdn.example/aieffect/ai_effect_template_v13_1.json",
            expectedGenTime = 30.0,
            pollInterval = 3,
            pollCount = 30,
            freeDimension = 2000,
            premiumDimension = 3000,
        )
    }
}
