/*
 * Lazily supplies objects for the editor activity: kind 0 fetches an AdsManager with get, and any
 * other kind resolves a view model of class ImageLoader through Koin's resolveViewModel with the
 * activity's view model store and default creation extras.
 */
package app.enhancer

import ads.AdsManager
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

class VideoEnhancerEditorViewModelFactory(
    private val activity: VideoEnhancerEditorActivity,
    private val kind: Int
) : () -> Any {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return if (kind == 0) {
            com.bumptech.glide.d_2.n(activity).get<AdsManager>()
        } else {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = com.bumptech.glide.d_2.n(activity)
            // Key, qualifier and parameters are null. Because the activity's own store is used,
            // repeated calls return the same instance while that store lives.
            resolveViewModel(
                ImageLoader::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                scope,
                null
            )
        }
    }
}
