package app.editor

import android.content.Context
import android.net.Uri
import api.AiSkinApi
import app.billing.RemoteConfig
import app.model2.SnapService
import ixvelio.app.remove.network.model.ToolGroupResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AssistantTool
import model.ToolGroup
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

/**
 * Sends the image at [uri] to the assistant's analysis and answers the suggested tool groups. A
 * suggested tool whose service the app does not offer is left out, and so is a group left empty.
 * Null when the image cannot be read; request failures are thrown to the caller.
 */
internal suspend fun AiSkinApi.suggestToolGroups(context: Context, uri: Uri): List<ToolGroup>? {
    val bytes = withContext(Dispatchers.IO) {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } ?: return null
    val image = MultipartBody.Part.createFormData(
        "input_image", "input_image.jpg", bytes.toRequestBody("image/*".toMediaType())
    )
    val lang = MultipartBody.Part.createFormData("lang", Locale.getDefault().language)
    val services = RemoteConfig.services().associateBy { it.service }
    return analyzeImage(image, lang).mapNotNull { group -> group.toToolGroup(services) }
}

/**
 * The suggested group as the editor shows it, given the app's services by id: a tool whose service
 * the app does not offer is left out; null when no tool is left.
 */
internal fun ToolGroupResponse.toToolGroup(services: Map<String, SnapService>): ToolGroup? {
    val tools = this.tools.mapNotNull { tool ->
        val service = services[tool.service] ?: return@mapNotNull null
        AssistantTool(
            AssistantTool.Info(tool.service),
            tool.label,
            AssistantTool.StringRes(service.fullLabelRes),
        )
    }
    return if (tools.isEmpty()) null else ToolGroup(description, tools)
}
