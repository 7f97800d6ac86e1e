package bannerdata

/** A Lottie home banner (its animation URL is its source), under the name the banner composables take. */
typealias LottieBannerData = app.banner.LottieBanner
