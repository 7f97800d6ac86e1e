/*
 * Loads the AI effect style list and publishes its loading, failure and success flags on
 * aiEffectState. Configuration comes from remote values or built-in defaults, and its templateUrl
 * is handed to a repository lookup. On success, the style whose id matches the saved item_id
 * argument is selected after a short pause.
 */
package app.editor

import config.RemoteValues
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import model.AiEffectConfigDefaults
import app.billing.PlanLookupCoroutine
import ixvelio.app.remove.data.AiEffectConfig
import ixvelio.app.remove.data.AiEffectStyle
import ixvelio.app.remove.network.model.CustomResult

class AiEffectSelector(private val viewModel: EditorViewModel) {
    suspend fun run() {
        // Clears any earlier failure flag as the new load starts, so only the loading state shows.
        viewModel.aiEffectState.update { it.copy(isLoadingStyle = true, isLoadStyleFailed = false) }
        var config = RemoteValues.get(AiEffectConfig::class.java, "AI_EFFECT_CONFIG") as AiEffectConfig?
        if (config == null) {
            // Falls back to local defaults when the remote value is absent.
            config = AiEffectConfigDefaults.create()
        }
        // A missing templateUrl becomes an empty string instead of stopping the load.
        val url = config.templateUrl ?: ""
        val result = com.facebook.internal.L_2.j0(
            PlanLookupCoroutine(viewModel.aiEffectRepository, url, null)
        ) as CustomResult<*>
        // Only the Error and Success branches are handled, and each one clears isLoadingStyle.
        when (result) {
            is CustomResult.Error -> {
                viewModel.aiEffectState.update { it.copy(isLoadingStyle = false, isLoadStyleFailed = true) }
            }
            is CustomResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.aiEffectState.update {
                    it.copy(isLoadingStyle = false, styles = result.data as List<AiEffectStyle>)
                }
                // Preselect the style whose id was passed in as "item_id"
                val itemId = viewModel.savedStateHandle.get<String>("item_id")
                // A null or empty item_id means no style is preselected.
                if (!itemId.isNullOrEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val style = (result.data as Iterable<AiEffectStyle>).firstOrNull {
                        // firstOrNull yields null when no style id matches, and then the selection
                        // below is skipped.
                        it.id == viewModel.savedStateHandle.get<String>("item_id")
                    }
                    if (style != null) {
                        // The selection runs 300 ms after the styles are published to the state.
                        delay(300L)
                        viewModel.selectStyle(style)
                    }
                }
            }
        }
    }
}
