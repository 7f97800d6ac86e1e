package app.editor

import app.billing.RemoteConfig
import app.model2.SnapService
import kotlinx.coroutines.flow.StateFlow

/** The top bar state (undo, redo, save), under the name the top bar updater reads. */
val EditorViewModel.menuState: StateFlow<TopAppBarUiState> get() = topAppBarState

/** Every service of the remote config (the same as [RemoteConfig.services]). */
fun RemoteConfig.getServices(): List<SnapService> = services()
