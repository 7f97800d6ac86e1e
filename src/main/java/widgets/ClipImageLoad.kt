package widgets

import android.graphics.BitmapFactory
import app.remove.bindings.ClipImageTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the result image at [path] off the main thread, shows it in the task's image view and
 * re-applies the slider's clip for the seek bar's current progress. A collected view or an
 * unreadable file leaves the slider as it was.
 */
class ClipImageLoad(
    private val task: ClipImageTask,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) } ?: return
        val imageView = task.imageViewRef.get() ?: return
        imageView.setImageBitmap(bitmap)
        val progress = task.seekBarRef.get()?.progress ?: return
        task.slider.updateClipForProgress(progress)
    }
}
