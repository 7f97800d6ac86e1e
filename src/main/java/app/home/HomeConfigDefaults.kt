package app.home

import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.data.HomeConfig
import ixvelio.app.remove.data.HomeFeedItemDisplayConfig
import ixvelio.app.remove.data.HomeFeedSectionConfig

/** A feed card that opens [featureId] through the home's own "open_service" link. */
private fun toolCard(featureId: String, title: String, subtitle: String) = FeedItemData(
    featureId = featureId,
    displayStyle = "card",
    thumbnailUrl = null,
    blurHash = null,
    title = title,
    subtitle = subtitle,
    usedByCount = null,
    deeplink = "ixvelio://home?open_service=$featureId",
    compareViewAssets = null,
)

/** The home feed used until Remote Config supplies one: the main tools, then the rest. */
val defaultHomeConfig = HomeConfig(
    listOf(
        HomeFeedSectionConfig(
            sectionId = "main_tools",
            title = "Popular tools",
            layout = HomeFeedItemDisplayConfig(aspectRatio = "3:4", spacing = 12, cardsVisible = 2.2f),
            data = listOf(
                toolCard("remove_object", "Remove Object", "Erase anything in a tap"),
                toolCard("remove_background", "Remove Background", "Cut out the subject"),
                toolCard("enhance_image", "Enhance", "Sharpen blurry photos"),
            ),
        ),
        HomeFeedSectionConfig(
            sectionId = "more_tools",
            title = "More tools",
            layout = HomeFeedItemDisplayConfig(aspectRatio = "1:1", spacing = 12, cardsVisible = 3f),
            data = listOf(
                toolCard("enhance_video", "Enhance Video", "Clearer, smoother videos"),
                toolCard("photo_collage", "Photo Collage", "Frames for your photos"),
                toolCard("templates", "Templates", "Ready-made designs"),
                toolCard("anime", "Anime", "Your photo as anime art"),
            ),
        ),
    )
)
