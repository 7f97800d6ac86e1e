package app.removeobj.ui

import kotlinx.coroutines.flow.update

/** Mirrors the automatic-AI feature flag into the remove-object screen's state. */
class AutoAiFlagUpdater(private val viewModel: RemoveObjectViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        viewModel.uiState.update { it.copy(isFeatureEnabled = enabled) }
    }
}
