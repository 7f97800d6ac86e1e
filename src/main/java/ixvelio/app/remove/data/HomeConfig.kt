/*
 * Top-level home config holding the content feed's sections in order.
 */
package ixvelio.app.remove.data

import P9.b_2

data class HomeConfig(
    @b_2("content_feed") val contentFeeds: List<HomeFeedSectionConfig>,
)
