package ixvelio.app.remove.screen.removebg.crop

import android.net.Uri

/** Loads each image the crop screen's view model publishes into the crop view. */
internal class ProcessSuspendBlock(private val fragment: CropImageFragment) : suspend (Uri?) -> Unit {
    override suspend fun invoke(uri: Uri?) {
        if (uri != null) fragment.binding?.cropView?.setImageUriAsync(uri)
    }
}
