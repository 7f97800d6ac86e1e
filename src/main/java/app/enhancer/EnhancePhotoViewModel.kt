package app.enhancer

/** The video enhancer editor's view model, under the name its helpers use. */
typealias EnhancePhotoViewModel = videoenhance.VideoEnhancerEditorViewModel

/** The copy of a picked video into the cache as the metadata loader runs it; null when copying failed. */
class CopyUriToCacheFile(private val viewModel: EnhancePhotoViewModel, private val uri: android.net.Uri) {
    suspend fun invoke(): java.io.File? = viewModel.copyUriToCacheFile(uri)
}
