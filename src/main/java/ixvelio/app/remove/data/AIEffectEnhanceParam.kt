/*
 * Enhance settings read from JSON, where mode turns the raw string into an EnhanceMode and the two
 * presets differ only in enable.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName
import app.model2.EnhanceMode

data class AIEffectEnhanceParam(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("mode")
    val rawMode: String,
) {
    /**
     * Only the exact string "ultra" gives ULTRA; any other value, including "Ultra", gives FINE.
     */
    val mode: EnhanceMode
        get() = if (rawMode == "ultra") EnhanceMode.ULTRA else EnhanceMode.FINE

    companion object {
        val pro = AIEffectEnhanceParam(true, "fine")
        val free = AIEffectEnhanceParam(false, "fine")
    }
}
