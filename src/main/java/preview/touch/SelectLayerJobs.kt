package preview.touch

import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body that selects the layer with [layerId] in [preview] once it is laid out. */
class SelectLayerByIdJob(
    private val preview: EditorPreviewView,
    private val layerId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = preview.selectLayerById(layerId)
}

/** The coroutine body that shows the menu and frame of the layer already selected in [preview]. */
class SelectFirstLayerJob(
    private val preview: EditorPreviewView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = preview.selectFirstLayer()
}
