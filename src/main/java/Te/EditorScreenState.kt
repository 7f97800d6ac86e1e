package Te

import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import pickup.ItemMarker
import tf.CompletedState
import tf.ProcessingResult

/**
 * The image-pick service with one tracked job ([ImageProcessingServiceImpl]): [startProcessing]
 * prepares a pick in the background and publishes where it stands in [getState]; [processSuspend]
 * prepares one without touching that state. As an [ImageActionHandler] it prepares picks the
 * untracked way.
 */
interface EditorScreenState : ImageActionHandler {

    /** Back to idle, unless a job is running. */
    fun reset()

    /** Publishes [newState] as the tracked pick. */
    fun setState(newState: CompletedState)

    /** Prepares the image at [uri] (or [imageModel]) for [service] in the background. */
    fun startProcessing(service: String, uri: Uri, imageModel: File?)

    /** Prepares the image at [uri] (or [imageModel]) for [featureId] and returns where it ended. */
    suspend fun processSuspend(featureId: String, uri: Uri, imageModel: File?): ProcessingResult

    /** The tracked pick. */
    fun getState(): StateFlow<ProcessingResult>

    /** [getState] under the name the picker's screen reads it by. */
    fun state(): StateFlow<ProcessingResult> = getState()

    /** [getState] under the name the picker's result observer reads it by. */
    fun resultFlow(): StateFlow<ProcessingResult> = getState()

    override suspend fun processImage(service: String, uri: Uri, file: File?): ItemMarker =
        processSuspend(service, uri, file)
}
