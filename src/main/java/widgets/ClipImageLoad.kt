package widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.view.doOnLayout
import app.remove.bindings.ClipImageTask
import app.remove.bindings.ProgressSeekListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the result image at [path] off the main thread and shows it through [show]. A collected
 * view or an unreadable file leaves the slider as it was.
 */
class ClipImageLoad(
    private val task: ClipImageTask,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) } ?: return
        show(task, bitmap)
    }

    companion object {
        /**
         * Shows [bitmap] in the task's image view, lets the seek bar move the split from now on
         * (ProgressSeekListener kind 0 over this task) and applies the clip for its current progress.
         */
        fun show(task: ClipImageTask, bitmap: Bitmap) {
            val imageView = task.imageViewRef.get() ?: return
            imageView.setImageBitmap(bitmap)
            val seekBar = task.seekBarRef.get() ?: return
            seekBar.setOnSeekBarChangeListener(ProgressSeekListener(task, 0))
            // A panel just made visible has no size until it is laid out; its clip waits for that.
            task.slider.views.flAfter.doOnLayout { task.slider.updateClipForProgress(seekBar.progress) }
        }
    }
}
