package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

/** Hands every user info state of the editor's view model to [UserInfoStateHandler]. */
class EditorStateObserver(val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = this.activity
        // collectLatest cancels the handler still running for the previous state whenever a newer
        // state arrives.
        activity.viewModel.userInfoState.collectLatest(UserInfoStateHandler(activity, null))
    }
}
