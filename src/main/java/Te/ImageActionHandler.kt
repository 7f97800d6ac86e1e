package Te

import android.net.Uri
import java.io.File
import pickup.ItemMarker

/** The image-pick service: prepares a picked image for the feature that asked for it. */
interface ImageActionHandler {

    /** Prepares the image at [uri] (or [file]) for [service]; the result is where the pick ended. */
    suspend fun processImage(service: String, uri: Uri, file: File?): ItemMarker
}
