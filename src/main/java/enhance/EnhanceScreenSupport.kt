package enhance

import android.graphics.Bitmap
import android.view.View
import android.view.ViewStub
import app.billing.ImageUtils
import events.ProcessingEvent
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import layouts.EditorCanvasBinding
import logging.AppLogger
import state.EnhanceStates
import ui.ShowError

/** States of the enhance screen, as [ScreenStateCoroutine] shows them. */
enum class EnhanceState {
    LOADING,
    READY,
    FAILED,
    CANCELLED,
    SAVING,
    SAVED,
    FILE_TOO_LARGE,
    RESTART,
}

/** The steps of a face job under the names the face crop step sends them by. */
object ProcessingSignal {
    val START = ProcessingEvent.STARTED
    val END = ProcessingEvent.FINISHED
}

/** An error of an export, kept by [ErrorReporter] until it is shown. */
data class ExportErrorEvent(val error: Throwable?)

/** The logger the enhance steps write their timings to. */
internal val logger: AppLogger get() = AppLogger.logger

/**
 * What [LifecycleLauncher] runs while the screen is started: the slider's before image, the face
 * list, the result, the busy flag and the placeholder, each in its own coroutine, and the view
 * model's one-shot events turned into screen states.
 */
class LifecycleBlock(private val activity: EnhanceImageActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { CollectEnhanceFlowCoroutine(activity).run() }
        scope.launch { EnhanceCollectorA(activity)() }
        scope.launch { EnhanceCollectorC(activity)() }
        scope.launch { EnhanceCollectorE(activity)() }
        scope.launch { EnhanceCollectorW(activity)() }
        scope.launch { activity.viewModel.eventFlow.collect(EnhanceEventCollector(activity)) }
    }
}

/** A job sent shows loading, a job ended shows the result, an error shows the failure (with its retry). */
class EnhanceEventCollector(private val activity: EnhanceImageActivity) : FlowCollector<Any> {
    private val screen = ScreenStateCoroutine(activity)

    override suspend fun emit(value: Any) {
        when (value) {
            ProcessingEvent.STARTED -> screen.onState(EnhanceStates.LOADING)
            ProcessingEvent.FINISHED -> screen.onState(EnhanceStates.READY)
            is ShowError -> {
                activity.lastError = value
                screen.onState(EnhanceStates.FAILED)
            }
        }
    }
}

/** Binds the models tutorial once its stub is inflated, then shows it. */
class TutorialInflateListener(private val activity: EnhanceImageActivity) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        activity.tutorialView = inflated
        activity.tutorialBinding = EditorCanvasBinding.bind(inflated)
        activity.showTutorial()
    }
}

/** [ImageUtils.drawStickers] for a face list as the face crop step builds it (a read-only list). */
fun ImageUtils.drawStickers(bitmap: Bitmap, layers: List<Pair<List<Int>, Bitmap?>>, rateHeight: Int): String =
    drawStickers(bitmap, layers.toMutableList(), rateHeight)

/** [ImageUtils.overlayCroppedRegion] under the parameter names the face selection step passes. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ImageUtils.overlayCroppedRegion(
    originalImagePath: String,
    croppedBitmap: Bitmap,
    corners: ArrayList<Int>,
    mode: Int,
    faceWidth: Int,
    faceHeight: Int,
): String = overlayCroppedRegion(originalImagePath, croppedBitmap, corners, mode, faceWidth, faceHeight)

/** Writes [bitmap] as a JPEG at [path]. */
fun ImageUtils.saveBitmapAsJpeg(bitmap: Bitmap, path: String) {
    ImageUtils.saveBitmap(bitmap, path)
}
