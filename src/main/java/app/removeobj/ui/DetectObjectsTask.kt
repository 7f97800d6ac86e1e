package app.removeobj.ui

import analytics.AnalyticsHolder
import android.os.Bundle
import app.billing.ImageUtils
import app.billing.RemoteConfig
import ixvelio.app.remove.network.model.CustomResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import screenstate.Finished
import app.model.ScanResult

/**
 * Uploads the picked image for an object scan and shows the objects found (and the suggested
 * ones); the scan's session becomes the screen's session. [startTime] (ms) times the scan.
 */
class DetectObjectsTask(
    private val viewModel: RemoveObjectViewModel,
    private val startTime: Double,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = ImageUtils.createTempImageFile()
        withContext(Dispatchers.IO) {
            ImageUtils.compressUriToFile(viewModel.imageUri, RemoteConfig.maxImageSize(), file)
        }
        when (val result = viewModel.sessionStore.detectObjects(file)) {
            is CustomResult.Error -> viewModel.sendCustomError(result)
            is CustomResult.Success -> {
                val scan = result.data as ScanResult
                viewModel.pendingSessionId = scan.sessionId
                viewModel.uiState.update {
                    it.copy(
                        detectedObjects = scan.objects,
                        suggestedObjectIds = scan.suggestions,
                        shouldShowSuggestionMessage = scan.suggestions.isNotEmpty(),
                    )
                }
                val seconds = (System.currentTimeMillis() - startTime) / 1000
                AnalyticsHolder.getInstance().logEvent(
                    "REMOVE_OBJECT_DETECT_OBJECTS",
                    Bundle().apply {
                        putDouble("duration", seconds)
                        putInt("objects", scan.objects.size)
                    },
                )
            }
        }
        viewModel.setActionState(Finished)
    }
}
