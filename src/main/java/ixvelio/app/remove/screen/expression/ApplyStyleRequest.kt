/*
 * Builds a multipart request that asks the expression service to restyle one face, then merges the
 * reply into the view model's state. execute first shows a loading message and reads the remote
 * config. If there is no session yet, it also attaches the input image; later calls reuse the
 * session id that the last success stored. A success replaces the face's entry in editedFaces,
 * caches it under the face id plus style id, and records history. An error goes to onRequestError
 * and marks the state as failed.
 */
package ixvelio.app.remove.screen.expression

import android.graphics.Rect
import com.facebook.internal.L_2
import common.RemoteConfigManager
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ixvelio.app.remove.data.AIExpression
import ixvelio.app.remove.data.AIExpressionStyle
import ixvelio.app.remove.network.model.CustomResult
import uitext.ResourceText
import java.util.UUID

// Applies the selected expression style to the chosen face by sending it to the expression service.
// On success, replaces the face's entry in the style map with the returned image and face box.
//
// Inputs:
//   - viewModel: AiExpressionViewModel — holds the UI state, the session id and the style cache
//   - style: AIExpressionStyle         — the chosen expression template
//   - face: AiExpressionFace           — the face being edited
class ApplyStyleRequest(
    private val viewModel: AiExpressionViewModel,
    private val style: AIExpressionStyle,
    private val face: AiExpressionFace,
) {
    suspend fun execute() {
        viewModel.mutableUiState.update { it.copy(progressLoading = ResourceText(2132017194), hasError = false) }
        val config = RemoteConfigManager.getConfig()
        // The source image is only uploaded when no session exists yet
        val imageFile =
            if (viewModel.sessionId == null) {
                kotlin.jvm.internal.l_2.u0(viewModel.imageUtils.getInputImageFile(), "input_image")
            } else {
                null
            }
        // With no session, this field is sent as an empty string; that is the case in which the
        // image part above is attached.
        val sessionIdPart = MultipartBody.Part.createFormData("session_id", viewModel.sessionId.orEmpty())
        val templateIdPart = MultipartBody.Part.createFormData("template_id", style.id)
        val sourceRatioPart = MultipartBody.Part.createFormData("source_ratio", config.sourceRatio.toString())
        val sampleRatioPart = MultipartBody.Part.createFormData("sample_ratio", config.sampleRatio.toString())
        val returnOnlyFacePart = MultipartBody.Part.createFormData("return_only_face", "true")
        val skipFaceEnhancePart =
            MultipartBody.Part.createFormData("skip_face_enhance", config.skipFaceEnhance.toString())
        // The face box is sent as a plain-text part in the form "[left, top, right, bottom]". A
        // rect of 10, 20, 110, 140 is sent as "[10, 20, 110, 140]".
        val faceBoxPart =
            MultipartBody.Part.createFormData(
                "face_box",
                null,
                (
                    "[" +
                        "${face.rect.left}, " +
                        "${face.rect.top}, " +
                        "${face.rect.right}, " +
                        "${face.rect.bottom}" +
                        "]"
                ).toRequestBody("text/plain".toMediaType()),
            )
        val result =
            L_2.j0 {
                viewModel.requestExpression(
                    sessionIdPart,
                    imageFile,
                    templateIdPart,
                    sourceRatioPart,
                    sampleRatioPart,
                    returnOnlyFacePart,
                    skipFaceEnhancePart,
                    faceBoxPart,
                )
            }
        // An error falls through to the hasError update after the when, once onRequestError has
        // run. Every success path returns before that line, so hasError is set only for errors.
        when (result) {
            is CustomResult.Error -> viewModel.onRequestError(result)
            is CustomResult.Success ->
                (result.data as AIExpression).let { data ->
                    val newBitmap = data.image ?: return
                    // The returned box is parsed back from the same bracketed form: "[12, 30, 98,
                    // 120]" yields 12, 30, 98, 120. Pieces that are not integers are dropped. If
                    // the result is not exactly four values, execute returns and leaves the state
                    // untouched.
                    val res =
                        data.faceBox
                            .removePrefix("[")
                            .removeSuffix("]")
                            .split(",")
                            .mapNotNull { it.trim().toIntOrNull() }
                    if (res.size != 4) return
                    val faceBox = Rect(res[0], res[1], res[2], res[3])
                    val key = UUID.randomUUID()
                    // The restyled face gets a fresh UUID but is stored under the original
                    // face.id, so lookups by the original face still find the latest result.
                    val newCurrentStylesValue = AiExpressionFace(key, faceBox, newBitmap)
                    // Storing the returned session id makes the next call skip the image upload.
                    viewModel.sessionId = data.sessionId
                    val faces =
                        viewModel.uiState.value.editedFaces
                            .toMutableMap()
                    faces[face.id] = newCurrentStylesValue
                    // The cache key joins the face id and the style id with no separator.
                    viewModel.styleCache[face.id.toString() + style.id] = newCurrentStylesValue
                    viewModel.mutableUiState.update {
                        it.copy(
                            editedFaces = faces,
                            progressLoading = null,
                        )
                    }
                    viewModel.updateHistory()
                    viewModel.trackFeatureUsed("ai_expression")
                    LogService.log("AiExpression: applyStyle response: $data")
                    return
                }
        }
        viewModel.mutableUiState.update { it.copy(hasError = true) }
    }
}
