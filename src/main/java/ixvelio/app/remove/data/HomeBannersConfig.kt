/*
 * Wraps the ordered list of home banner item configurations.
 */
package ixvelio.app.remove.data

import P9.b_2

data class HomeBannersConfig(
    @b_2("banners") val banners: List<HomeBannerItemConfig>
)
