package callbacks

/** Told when an image preview has finished loading: [success] is false when the image could not be loaded. */
fun interface PreviewCallback {
    fun onPreviewLoaded(success: Boolean)
}
