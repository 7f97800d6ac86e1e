/*
 * Erases detected objects from an image as the coroutine block of EraseObjectUseCase. It copies
 * the input into a temp file limited by RemoteConfig.eraseDimension and sends that file to
 * detectObjects. The ScanResult goes to the use case's eraseObject, and the returned pair is
 * merged with the original bitmap through mergeMask. The merged bitmap is saved and returned as a
 * file Uri.
 */
package app.editor.state

import android.net.Uri
import app.billing.RemoteConfig
import app.model.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import java.io.File

public class MaskBlendLambda(
    @JvmField
    public final val repository: EraseObjectUseCase
) : suspend (CoroutineScope) -> Uri? {
    /** The block EraseObjectUseCase.execute runs with withContext (as EraseObjectJob). */
    override suspend fun invoke(scope: CoroutineScope): Uri? = invoke()

    internal suspend fun invoke(): Uri? {
        val dimension = RemoteConfig.eraseDimension()
        val tempFile = repository.imageStore.getAssistantTempFile()

        repository.imageStore.copyUriToFileDefault(repository.input.inputUri, dimension, tempFile)

        // Only the detection call is moved to Dispatchers.IO; an Error result rethrows its
        // exception out of invoke.
        val scanResult = withContext(Dispatchers.IO) {
            val detectedObjects = repository.api.detectObjects(tempFile)
            when (detectedObjects) {
                is CustomResult.Error -> throw detectedObjects.exception
                is CustomResult.Success -> detectedObjects.data as ScanResult
            }
        }

        // The original is loaded from input.inputUri itself, not from the temp file that was sent
        // for detection.
        val originalBitmap = repository.imageStore.loadBitmapFromUri(repository.input.inputUri)

        // No detected objects, or an unreadable original, returns the input Uri unchanged rather
        // than null.
        if (scanResult.objects.isEmpty() || originalBitmap == null) {
            return repository.input.inputUri
        }

        val maskResult = repository.eraseObject(scanResult)

        // The pair is passed in swapped order around the bitmap: second first, then the original,
        // then first.
        val resultBitmap = repository.api.mergeMask(
            maskResult.second,
            originalBitmap,
            maskResult.first
        )

        return if (resultBitmap != null) {
            val path = repository.imageStore.saveTempBitmapWithDefaults(resultBitmap, null, 6)
            if (path != null) {
                // The bitmap is recycled only once saved; a failed save returns null.
                resultBitmap.recycle()
                Uri.fromFile(File(path))
            } else {
                null
            }
        } else {
            null
        }
    }
}
