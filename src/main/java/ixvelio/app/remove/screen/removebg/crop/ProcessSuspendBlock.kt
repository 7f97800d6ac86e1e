package ixvelio.app.remove.screen.removebg.crop

/** Loads each image the crop screen's view model publishes into the crop view. */
internal class ProcessSuspendBlock(private val fragment: CropImageFragment) : suspend (android.net.Uri?) -> Unit {
    override suspend fun invoke(uri: android.net.Uri?) {
        if (uri != null) CropImageUriSetter(fragment).setImageUri(uri)
    }
}
