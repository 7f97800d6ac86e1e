package app.editor.state

import android.net.Uri
import files.UriFiles
import inputs.ToolInput
import java.io.File

/**
 * Input for enhance_image: the image and the upscale factor.
 */
data class EnhanceImage(
    val inputUri: Uri,
    /** The upscale factor asked for (2 or 4); the assistant's enhance_image tool asks for 2. */
    val scaleFactor: Int = 2
) : ToolInput() {
    /** The picture as a file to upload: a file uri's own file, any other uri copied to the cache on first use. */
    val image: File by lazy { UriFiles.toFile(inputUri) }
}
