package app.remove.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import callbacks.ValueCallback2
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.data.HomeFeedSectionConfig
import lambdas.invokeComposable

/**
 * The home's content feed, section after section (see [HomeFeedSection]); a tap on an item hands
 * the item to [onItemClick]. Called in compiled form by the feed's restart lambda.
 */
fun HomeFeedSections(
    sections: List<HomeFeedSectionConfig>,
    onItemClick: ValueCallback2,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(20.dp)) {
        sections.forEach { section -> FeedSection(section, onItemClick, Modifier) }
    }
}

/**
 * One section of the home feed: its optional title over a row of cards laid out by the section's
 * display config (aspect ratio, spacing, how many cards fit the screen width). Compiled form.
 */
fun HomeFeedSection(
    section: HomeFeedSectionConfig,
    onItemClick: ValueCallback2,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) { FeedSection(section, onItemClick, modifier) }

/**
 * A feed card that shows its item's before and after images side by side (the item's compare
 * view assets), with the item's title; a tap hands the item to [onItemClick]. Compiled form.
 */
fun CompareViewItem(
    item: FeedItemData,
    onItemClick: ValueCallback2,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) { CompareCard(item, onItemClick, modifier) }

@Composable
private fun FeedSection(section: HomeFeedSectionConfig, onItemClick: ValueCallback2, modifier: Modifier) {
    val layout = section.layout
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val spacing = layout.spacing
    // The card width makes cardsVisible cards (with their spacing) fill the screen width.
    val visible = layout.cardsVisible.takeIf { it > 0f } ?: 1f
    val cardWidth = ((screenWidth - 16 * 2 - spacing * (visible - 1)) / visible).coerceAtLeast(48f)
    Column(modifier.fillMaxWidth()) {
        section.title?.let {
            Text(it, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            items(section.data) { item ->
                val cardModifier = Modifier.width(cardWidth.dp).aspectRatio(layout.aspectRatioFloat)
                if (item.compareViewAssets != null) {
                    CompareCard(item, onItemClick, cardModifier)
                } else {
                    Box(cardModifier.clip(RoundedCornerShape(12.dp)).clickable { onItemClick(item) }) {
                        AsyncImage(
                            model = item.thumbnailUrl,
                            contentDescription = item.title,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CompareCard(item: FeedItemData, onItemClick: ValueCallback2, modifier: Modifier) {
    val assets = item.compareViewAssets
    Column(modifier.clip(RoundedCornerShape(12.dp)).clickable { onItemClick(item) }) {
        Row(Modifier.weight(1f)) {
            AsyncImage(
                model = assets?.beforeUrl ?: item.thumbnailUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.weight(1f).fillMaxSize(),
            )
            AsyncImage(
                model = assets?.afterUrl ?: item.thumbnailUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.weight(1f).fillMaxSize(),
            )
        }
        item.title?.let {
            Text(it, style = MaterialTheme.typography.labelLarge, maxLines = 1, modifier = Modifier.padding(8.dp))
        }
    }
}
