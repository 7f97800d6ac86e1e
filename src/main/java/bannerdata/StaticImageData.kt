package bannerdata

/** A still-image home banner, under the name the banner composables take. */
typealias StaticImageData = app.banner.ImageBanner
