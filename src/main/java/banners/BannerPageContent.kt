@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package banners

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.banner.ImageBanner
import app.banner.LottieBanner
import app.banner.ProcessingBanner
import app.util.StaticImageBanner
import app.util.VideoBanner
import bannerdata.VideoBannerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One page of the home banner carousel. The pager has many more pages than banners and starts at
 * [initialPage], so page p shows banner (p - initialPage) mod size: the first banner first, then
 * round and round. A page is visible while it is the pager's current page; when its animation,
 * video or display time ends the carousel moves on to the next page, and a tap opens the banner's
 * deep link.
 */
class BannerPageContent(
    private val banners: List<*>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val initialPage: Int,
) : (PagerScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val banner = banners[(page - initialPage).mod(banners.size)]
        val visible = pagerState.currentPage == page
        val context = composer.consume(LocalContext)
        val onEnded: () -> Unit = {
            coroutineScope.launch { pagerState.animateScrollToPage(page + 1) }
        }
        when (banner) {
            is LottieBanner -> {
                composer.startReplaceGroup(LOTTIE_GROUP)
                app.util.LottieBanner(banner, onEnded, visible, { openDeepLink(context, it.deepLink) }, Modifier, composer, 0)
                composer.endReplaceGroup()
            }
            is ImageBanner -> {
                composer.startReplaceGroup(IMAGE_GROUP)
                StaticImageBanner(banner, visible, onEnded, { openDeepLink(context, it.deepLink) }, Modifier, composer, 0)
                composer.endReplaceGroup()
            }
            is ProcessingBanner -> {
                // The carousel shows a processing banner by its original frame.
                composer.startReplaceGroup(IMAGE_GROUP)
                val still = ImageBanner(banner.original, PROCESSING_FRAME_MILLIS, banner.deepLink, banner.button)
                StaticImageBanner(still, visible, onEnded, { openDeepLink(context, it.deepLink) }, Modifier, composer, 0)
                composer.endReplaceGroup()
            }
            is VideoBannerData -> {
                composer.startReplaceGroup(VIDEO_GROUP)
                VideoBanner(banner, visible, onEnded, { openDeepLink(context, it.deepLink) }, Modifier, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                // A link banner (or anything else) has no carousel view; its page stays empty.
                composer.startReplaceGroup(EMPTY_GROUP)
                composer.endReplaceGroup()
            }
        }
    }

    private fun openDeepLink(context: Context, deepLink: String) {
        if (deepLink.isEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            // No screen of the app handles this link; the tap does nothing.
        }
    }

    private companion object {
        const val LOTTIE_GROUP = -1878372870
        const val IMAGE_GROUP = -1877347638
        const val VIDEO_GROUP = -1876374672
        const val EMPTY_GROUP = -1878476875

        /** How long the original frame of a processing banner stays before the carousel moves on. */
        const val PROCESSING_FRAME_MILLIS = 3000L
    }
}
