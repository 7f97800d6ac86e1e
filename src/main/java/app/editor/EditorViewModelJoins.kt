package app.editor

import app.billing.RemoteConfig
import app.model2.SnapService
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The top bar state (undo, redo, save), under the name the top bar updater reads. */
val EditorViewModel.menuState: StateFlow<TopAppBarUiState> get() = topAppBarState

/** Every service of the remote config (the same as [RemoteConfig.services]). */
fun RemoteConfig.getServices(): List<SnapService> = services()

/** The AI effect state, under the name the AI effect observer reads. */
val EditorViewModel.aiEffectUiState: StateFlow<AiEffectUiState> get() = aiEffectStateFlow

/** The assistant state, under the name the assistant observer reads. */
val EditorViewModel.assistantUiState: StateFlow<AssistantUiState> get() = assistantFlow

/** The adjust menu's items at the current edit's values, under the name the adjust menu observer reads. */
val EditorViewModel.adjustsState get() = adjustItems.items

/** The picture as it was loaded, before the edits; null before it is loaded. */
val EditorViewModel.originalImage: android.graphics.Bitmap? get() = imageRepository.getCurrentBitmap()

/** The applied adjustment, as the adjust menu collector shows it. */
val EditorViewModel.editorMenuState: kotlinx.coroutines.flow.Flow<ixvelio.app.remove.screen.editor.adjustment.AdjustState?>
    get() = uiState.map { it.adjustState }.distinctUntilChanged()

/** The configured tools, as the tools list collector shows them. */
val EditorViewModel.toolbarMenuState: StateFlow<List<SnapService>> get() = toolItems

/** Whether the edit uses a Pro-only preset not bought yet (see [EditorViewModel.proPresetUsage]). */
val EditorViewModel.proPresetState: StateFlow<Boolean> get() = proPresetUsage.isUsed

/** Where loading the sticker tabs stands, under the name the sticker menu observer reads. */
val EditorViewModel.stickersState: StateFlow<StickerLoadState> get() = stickerState

/** Selects the tool of the tab keyed [tabKey] (see [EditorViewModel.setService]). */
fun EditorViewModel.setTabKey(tabKey: String?) = setService(tabKey)

/** The photo tool the editor was asked to open, until it is handled. */
val EditorViewModel.editorInitState: kotlinx.coroutines.flow.Flow<SnapService?>
    get() = uiState.map { it.pendingTool }.distinctUntilChanged()
