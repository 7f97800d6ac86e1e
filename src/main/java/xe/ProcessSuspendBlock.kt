package xe

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the picture ("extra_image_uri") and its current mask ("extra_mask_uri") the edit mask
 * screen was opened with into the mask editor. Without a readable picture the screen closes.
 */
class ProcessSuspendBlock(
    private val activity: EditMaskActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("DEPRECATION")
        val imageUri = activity.intent.getParcelableExtra<Uri>("extra_image_uri")
        @Suppress("DEPRECATION")
        val maskUri = activity.intent.getParcelableExtra<Uri>("extra_mask_uri")
        val picture = withContext(Dispatchers.IO) { decode(imageUri) }
        if (picture == null) {
            activity.finish()
            return
        }
        val mask = withContext(Dispatchers.IO) { decode(maskUri) }
        activity.binding.editorView.setImage(picture, mask)
        activity.updateUndoRedoEnabled()
    }

    private fun decode(uri: Uri?): Bitmap? {
        if (uri == null) return null
        return runCatching {
            // A bare path (the temp files' Uri.parse(path)) is read as the file it names.
            (if (uri.scheme == null) java.io.File(uri.path!!).inputStream() else activity.contentResolver.openInputStream(uri))?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
    }
}
