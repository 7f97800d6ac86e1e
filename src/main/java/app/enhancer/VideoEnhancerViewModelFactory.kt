/*
 * Lazily supplies objects for the result activity: kind 0 fetches an AdsManager with get, and any
 * other kind resolves VideoEnhancerViewModel through Koin's resolveViewModel with the activity's
 * view model store and default creation extras.
 */
package app.enhancer

import ads.AdsManager
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class VideoEnhancerViewModelFactory(
    private val activity: VideoEnhancerActivity,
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
            // later calls reuse one instance while that store lives.
            resolveViewModel(
                VideoEnhancerViewModel::class,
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
