/*
 * Turns the "HOME_TOP_BANNERS" config into typed home banners and starts loading their assets
 * before they are shown. preloadBannerAssets calls loadHomeBanners and, for each banner type,
 * either passes image URLs to preloadImage or starts a Lottie load. preloadServiceImages does the
 * same for service Lottie icons. Loads are only started here; nothing is awaited.
 */
package app.billing

import android.content.Context
import app.banner.BannerType
import app.banner.HomeBanner
import app.banner.ImageBanner
import app.banner.LinkBanner
import app.banner.LottieBanner
import app.banner.ProcessingBanner
import app.banner.toHeadlineOption
import app.config.ConfigStore
import app.image.CachePolicy
import app.image.ImageRequestBuilder
import app.imageloader.ImageLoader
import com.airbnb.lottie.LottieCompositionFactory
import ixvelio.app.remove.data.HomeBannersConfig

class BannerLoader(private val context: Context) {

    /**
     * Preload banner home (Home Screen)
     */
    fun preloadBannerAssets() {
        val banners = loadHomeBanners()

        for (banner in banners) {
            // Link banners, and any other type, fall into the else branch and preload nothing.
            when (banner) {

                is ProcessingBanner -> {
                    preloadImage(banner.original)
                    // The processing and result frames are optional; only the original is
                    // requested unconditionally.
                    banner.processing?.let { preloadImage(it) }
                    banner.result?.let { preloadImage(it) }
                }

                is LottieBanner -> {
                    // Starts an asynchronous Lottie fetch whose returned task is never observed,
                    // so its outcome is not seen here.
                    LottieCompositionFactory.fromUrl(context, banner.url)
                }

                is ImageBanner -> {
                    preloadImage(banner.url)
                }

                else -> Unit
            }
        }
    }

    fun preloadServiceImages() {
        // Services that have no Lottie icon, or an empty one, are skipped.
        RemoteConfig.services()
            .mapNotNull { it.lottieIcon }
            .filter { it.isNotEmpty() }
            .forEach { lottieUrl ->
                LottieCompositionFactory.fromUrl(context, lottieUrl)
            }
    }

    /**
     * Enqueues a load of the image at [url].
     */
    fun preloadImage(url: String) {

        // Memory caching is disabled for this request, and ResizeEditorJob is its only
        // transformation.
        val request = ImageRequestBuilder(context)
            .data(url)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .transformations(
                ResizeEditorJob()
            )
            .build()

        ImageLoader.get(context)
            .enqueue(request)
    }

    companion object {
        fun loadHomeBanners(): ArrayList<HomeBanner> {
            // A missing config becomes an empty banner list rather than null.
            val config = ConfigStore.get(HomeBannersConfig::class.java, "HOME_TOP_BANNERS")
                ?: HomeBannersConfig(emptyList())

            return config.banners.map { warp ->
                val type = BannerType.entries.find {
                    it.key.equals(warp.type, ignoreCase = true)
                } ?: BannerType.IMAGE

                val button = warp.headlineOptionConfig?.toHeadlineOption()

                when (type) {
                    BannerType.IMAGE -> ImageBanner(
                        url = warp.imageUrl.orEmpty(),
                        duration = warp.duration ?: 300L,
                        deepLink = warp.deepLink.orEmpty(),
                        button = button
                    )

                    BannerType.LOTTIE -> LottieBanner(
                        url = warp.url ?: warp.imageUrl.orEmpty(),
                        deepLink = warp.deepLink.orEmpty(),
                        button = button
                    )

                    BannerType.PROCESSING -> ProcessingBanner(
                        original = warp.originalImageUrl.orEmpty(),
                        processing = warp.processingImageUrl,
                        result = warp.resultImageUrl,
                        deepLink = warp.deepLink.orEmpty(),
                        button = button
                    )

                    BannerType.LINK -> LinkBanner(
                        url = warp.url ?: warp.imageUrl.orEmpty(),
                        deepLink = warp.deepLink.orEmpty(),
                        button = button
                    )
                }
            }.toCollection(ArrayList())
        }
    }
}
