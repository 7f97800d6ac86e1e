package ixvelio.app.remove.melvovan.data.backgroundgeneration

import com.google.gson.annotations.SerializedName

/** One AI background style: the prompt sent as the request's "style" field, with its display name. */
data class BackgroundGenerationStyle(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("prompt") val prompt: String? = null,
)
