package app.editor.state

import android.graphics.Bitmap
import android.net.Uri
import app.billing.ImageUtils
import app.billing.RemoteConfig
import inputs.ToolInput
import java.io.File

/**
 * Input for sky_wizard; url may be empty.
 */
data class SkyWizard(
    val inputUri: Uri,
    val url: String
) : ToolInput() {

    /**
     * The picked image as the sky mask request uploads it: a temp copy scaled to the editors'
     * image size limit, written on first use.
     */
    val imageFile: File by lazy {
        ImageUtils.getAssistantTempFile().also {
            ImageUtils.compressUriToFile(inputUri, RemoteConfig.maxImageSize(), it)
        }
    }

    /** The picture the sky is blended into: [imageFile] decoded, so it has the mask's frame. */
    val image: Bitmap by lazy { ImageUtils.decodeBitmapFile(imageFile.path) }
}
