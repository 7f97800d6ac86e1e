package app.editor.state

import android.net.Uri
import inputs.ToolInput

/**
 * Input for enhance_image; only the image.
 */
data class EnhanceImage(
    val inputUri: Uri
) : ToolInput()
