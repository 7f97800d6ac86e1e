package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class UpdateRemoveTextWireViewsTask(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {

    /** The form the screen launches it in; the continuation slot of the compiled lambda is unused. */
    constructor(activity: MainEditorActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    internal suspend fun run() {
        val state = activity.viewModel.removeTextWireState
        // collectLatest cancels the previous view update when a newer wire state is emitted.
        state.collectLatest(activity::updateRemoveTextWireViews)
    }
}
