package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * Erase answer: the erase session (kept for later erases on the same image), the session of this
 * result, and the edited image.
 */
data class EraseObjectResponse(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("result_session_id") val resultSessionId: String? = null,
    @SerializedName("edited_image") val editedImage: EditedImage? = null,
)
