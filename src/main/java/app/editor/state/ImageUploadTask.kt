package app.editor.state

import android.graphics.Bitmap
import app.billing.EraseApi
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.config.BaseTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.Serializable
import ixvelio.app.remove.network.model.CustomResult

/**
 * Runs on the listener passed to BaseTask; run casts input back to ClickListener, so the task only
 * works when constructed with one.
 */
class ImageUploadTask(
    private val imageUploader: EraseApi,
    private val imageUtils: ImageUtils,
    listener: ClickListener
) : BaseTask(listener) {

    override suspend fun execute(): Any? {
        // File copy and both network calls run on the IO dispatcher; the task's result is the
        // output string returned by requestRestyle.
        return withContext(Dispatchers.IO) {
            val file = ImageUtils.getAssistantTempFile()
            ImageUtils.copyUriToFileDefault(
                imageUtils,
                (input as ClickListener).inputUri,
                RemoteConfig.getDefaultDimension(),
                file
            )
            // Upload must finish first: its uuid and user id feed the second request.
            val (uuid, userId) = fetchUploadPair(file)
            requestRestyle(uuid, userId)
        }
    }

    /** The image store under the name [EraseUriJob] reads it by. */
    val imageStore: ImageUtils get() = imageUtils

    /** The erase repository under the name [EraseUriJob] reads it by. */
    val api: EraseApi get() = imageUploader

    /** The text-erase steps [EraseUriJob] runs: a [FileEraseUseCase] over this task's repository, store and image. */
    private val textErase: FileEraseUseCase
        get() = FileEraseUseCase(imageUploader, imageUtils, RemoveText((input as ClickListener).inputUri))

    /** Opens an erase session for [file]; a Pair of its id and its mask ("" when none), see [FileEraseUseCase.prepareFile]. */
    suspend fun prepareFile(file: File): Serializable = textErase.prepareFile(file)

    /** Erases by [bbKey] and [maskKey]; the erased bitmap or null, see [FileEraseUseCase.eraseImage]. */
    suspend fun eraseImage(bbKey: String, maskKey: String): Bitmap? = textErase.eraseImage(bbKey, maskKey)

    // Upload local file; a missing user id becomes an empty string
    private suspend fun fetchUploadPair(
        file: File
    ): Pair<String, String> {
        // A failed upload throws its exception instead of returning a value, so requestRestyle
        // never runs.
        return when (val result = imageUploader.uploadImage(file)) {
            is CustomResult.Success -> Pair(result.data.uuid, result.data.userId ?: "")
            is CustomResult.Error -> throw result.exception
        }
    }

    // Send the request for the uploaded image and return its output
    private suspend fun requestRestyle(
        uuid: String,
        userId: String
    ): String? {
        // The uploaded uuid is passed twice, with empty lists and nulls for the other arguments.
        val result = imageUploader.eraseObjects(
            false,
            uuid,
            uuid,
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            userId
        )
        return when (result) {
            is CustomResult.Success -> result.data.output
            is CustomResult.Error -> throw result.exception
        }
    }

    companion object {
        /** [fetchUploadPair] of [task], the static entry its continuation frame (LoadToolsCoroutine) calls. */
        @JvmStatic
        suspend fun fetchUploadPair(task: ImageUploadTask, file: File): Pair<String, String> = task.fetchUploadPair(file)

        /** [requestRestyle] of [task], the static entry its continuation frame (SaveToolsCoroutine) calls. */
        @JvmStatic
        suspend fun requestRestyle(task: ImageUploadTask, uuid: String, userId: String): String? =
            task.requestRestyle(uuid, userId)
    }
}
