package ixvelio.app.remove.melvovan.data.backgroundgeneration

import com.google.gson.annotations.SerializedName

/** The list of AI background styles (stored remotely or bundled as raw/default_styles). */
data class BackgroundGenerationStyleResponse(
    @SerializedName("styles") val styles: List<BackgroundGenerationStyle>? = null,
)
