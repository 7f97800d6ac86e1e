package app.billing

import app.editor.AiEffectRepository
import ixvelio.app.remove.data.AiEffectStyle
import kotlin.coroutines.Continuation

/**
 * Loads the AI effect styles from the config's template [url] (see
 * [AiEffectRepository.fetchStyles]); throws when they cannot be loaded.
 */
class PlanLookupCoroutine(
    private val repository: AiEffectRepository,
    private val url: String,
    continuation: Continuation<*>?,
) : suspend () -> List<AiEffectStyle> {
    override suspend fun invoke(): List<AiEffectStyle> = repository.fetchStyles(url)
}
