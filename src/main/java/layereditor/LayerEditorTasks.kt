package layereditor

import android.net.Uri
import app.editor.callbacks.BackgroundImageApplier
import app.editor.callbacks.ImageGraphicApplier
import app.editor.callbacks.ResizeLayersTask
import app.editor.callbacks.ShapeImageLoader
import app.editor.callbacks.TemplateLoadingFlow
import app.editor.callbacks.collectLayerState
import app.editor.callbacks.collectProPresetVisibility
import app.editor.callbacks.collectProState
import app.editor.callbacks.updateLayerSelection
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The layer editor's coroutine jobs, each launched in the activity's lifecycle scope. The trailing
 * Continuation parameter of each is the slot of the compiled suspend lambda and is always null.
 */

/** Loads [template]'s background and concepts into the editor, then handles the intent extras. */
class LoadTemplateTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val template: Template,
    private val activity: LayerEditorActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.TemplateLoadingFlow(template, activity)
    }
}

/** The template load when every image of the template is already on the device (no thumbnail is shown first). */
typealias LoadTemplateImagesTask = LoadTemplateTask

/** Selects a layer on the preview and opens its menu (see updateLayerSelection). */
class SelectLayerTask(
    private val scrollToView: Boolean,
    private val activity: LayerEditorActivity,
    private val layerId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateLayerSelection(scrollToView, layerId)
    }
}

/** Applies a resize result to the template and its layers. */
class ApplyResizeTask(
    private val activity: LayerEditorActivity,
    private val result: ResizeActivity.ResizeResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.ResizeLayersTask(result)
    }
}

/** Inserts [shape] as a new image layer. */
class InsertShapeTask(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.ShapeImageLoader(shape)
    }
}

/** Puts [shape] in place of the image of [item]. */
class ReplaceShapeTask(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ImageGraphicApplier(shape, activity, item).apply()
    }
}

/** Makes the picture at [uri] the template's background; a null uri changes nothing. */
class LoadBackgroundFromUriTask(
    private val activity: LayerEditorActivity,
    private val uri: Uri?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val picked = uri ?: return
        BackgroundImageApplier(activity, picked).apply()
    }
}

/** While the editor is started: shows the unlock button as the premium state changes. */
class UiStateCollector(
    private val activity: LayerEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.collectProState()
    }
}

/** While the editor is started: shows or hides the premium presets as their visibility changes. */
class EventCollector(
    private val activity: LayerEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.collectProPresetVisibility()
    }
}

/** While the editor is started: applies each new layer state of the view model. */
class LayerCollector(
    private val activity: LayerEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.collectLayerState()
    }
}

/** The editor's initial load: the activity's template (background and concepts) into the editor. */
class InitialLoadTask(
    private val activity: LayerEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.TemplateLoadingFlow(activity.template, activity)
    }
}
