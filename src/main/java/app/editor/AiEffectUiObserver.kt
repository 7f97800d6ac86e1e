package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

/** Forwards every AI effect UI state of the editor's view model to the activity. */
class AiEffectUiObserver(val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest cancels any unfinished update once a newer state arrives, so the newest always
     * wins.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.aiEffectUiState.collectLatest(activity::updateAiEffectUi)
    }
}
