package app.removeobj.ui

import kotlinx.coroutines.flow.update

/** Mirrors the stored super-erase setting into the remove-object screen's state. */
class BrushFlagUpdater(private val viewModel: RemoveObjectViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        viewModel.uiState.update { it.copy(isVelvaVelEnabled = enabled) }
    }
}
