/*
 * One home feed section: its id, optional title, item layout and list of feed items.
 */
package ixvelio.app.remove.data

import P9.b_2

data class HomeFeedSectionConfig(
    @b_2("section_id") val sectionId: String,
    @b_2("title") val title: String?,
    @b_2("layout") val layout: HomeFeedItemDisplayConfig,
    @b_2("data") val data: List<FeedItemData>
)
