package videoenhance

import android.net.Uri
import app.video.slider.ViewMode

/** State of the video enhance result screen: what the slider shows and where the result was saved. */
data class VideoEnhancerUiState(
    val viewMode: ViewMode = ViewMode.COMPARE,
    val isDownloading: Boolean = false,
    val isSaving: Boolean = false,
    /** The saved copy in the gallery, once saved. */
    val savedUri: Uri? = null,
)
