package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The picked template needs its photo cut out first (its one replaceable concept wants a removed
 * background): the remove-background tool opens on the editor's image. The template stays selected.
 */
class TemplateAccessTask(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.launchService("remove_background")
    }
}
