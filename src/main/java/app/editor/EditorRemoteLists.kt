package app.editor

import app.billing.RemoteConfig
import app.billing.EraseApi
import config.RemoteValues
import ixvelio.app.remove.data.AiEffectConfig
import ixvelio.app.remove.data.AiEffectStyle
import ixvelio.app.remove.network.model.LUTItem
import model.AiEffectConfigDefaults
import org.koin.core.context.GlobalContext

/**
 * The AI effect styles of the editor's AI effect menu, in display order: the list at the template
 * URL of Remote Config's AI_EFFECT_CONFIG (its defaults when unset), as the AI effect loader reads
 * it; empty when it cannot be read.
 */
suspend fun RemoteConfig.aiEffectStyles(): List<AiEffectStyle> = try {
    val config = RemoteValues.get(AiEffectConfig::class.java, "AI_EFFECT_CONFIG") ?: AiEffectConfigDefaults.create()
    AiEffectRepository.readStyles(config.templateUrl ?: "")
} catch (e: Exception) {
    if (e is kotlinx.coroutines.CancellationException) throw e
    emptyList()
}

/** The LUT filters of the editor's filter menu, in display order: the backend's list (fetchLutItems); empty when it cannot be read. */
suspend fun RemoteConfig.lutItems(): List<LUTItem> = try {
    GlobalContext.get().get<EraseApi>().api.fetchLutItems()
} catch (e: Exception) {
    if (e is kotlinx.coroutines.CancellationException) throw e
    emptyList()
}
