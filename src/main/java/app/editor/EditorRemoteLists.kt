package app.editor

import app.billing.RemoteConfig
import app.remoteconfig.remoteConfig
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.AiEffectStyle
import ixvelio.app.remove.network.model.LUTItem

/** Remote Config key of the AI effect styles the editor offers (a JSON array). */
private const val KEY_AI_EFFECT_STYLES = "AI_EFFECT_STYLES"

/** Remote Config key of the LUT filters the editor offers (a JSON array). */
private const val KEY_LUT_ITEMS = "LUT_ITEMS"

/** The JSON array under [key] parsed with the config's parser; empty when it is missing or malformed. */
private fun <T> RemoteConfig.jsonList(key: String, type: TypeToken<List<T>?>): List<T> = try {
    gson.fromJson<List<T>?>(remoteConfig().getString(key), type.type) ?: emptyList()
} catch (e: Exception) {
    emptyList()
}

/** The AI effect styles of the editor's AI effect menu, in display order. */
fun RemoteConfig.aiEffectStyles(): List<AiEffectStyle> =
    jsonList(KEY_AI_EFFECT_STYLES, object : TypeToken<List<AiEffectStyle>?>() {})

/** The LUT filters of the editor's filter menu, in display order. */
fun RemoteConfig.lutItems(): List<LUTItem> =
    jsonList(KEY_LUT_ITEMS, object : TypeToken<List<LUTItem>?>() {})
