package ixvelio.app.remove.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home.HomeScreenState
import ixvelio.app.remove.R
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.data.HomeFeedSectionConfig

/**
 * The home page: a top bar with the settings and Pro buttons (Pro only for users without
 * premium), then one row of tool cards per feed section. [onToolClick] gets the card's feature id.
 */
@Composable
fun HomeFeedContent(
    state: HomeScreenState,
    onToolClick: (FeedItemData) -> Unit,
    onProClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(modifier = Modifier.safeDrawingPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.home_title),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                )
                if (!state.isPremium) {
                    Button(onClick = onProClick, modifier = Modifier.testTag("home_pro")) {
                        Text(stringResource(R.string.home_pro), fontWeight = FontWeight.Bold)
                    }
                }
                IconButton(onClick = onSettingsClick, modifier = Modifier.testTag("home_settings")) {
                    Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.home_settings))
                }
            }
            if (state.isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    items(state.sections, key = { it.sectionId }) { section ->
                        FeedSection(section, onToolClick)
                    }
                }
            }
        }
    }
}

/** A section's title and its horizontal row of cards, sized by the section's layout. */
@Composable
private fun FeedSection(section: HomeFeedSectionConfig, onToolClick: (FeedItemData) -> Unit) {
    val layout = section.layout
    val spacing = layout.spacing.dp
    // cards_visible cards fit across the screen, e.g. 2.2 shows two cards and part of a third.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val visible = layout.cardsVisible.takeIf { it > 0f } ?: 1f
    val cardWidth = (screenWidth - spacing * (visible.toInt() + 1)) / visible
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        section.title?.let {
            Text(
                it,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            items(section.data, key = { it.featureId }) { item ->
                FeedCard(
                    item,
                    onClick = { onToolClick(item) },
                    modifier = Modifier.width(cardWidth).aspectRatio(layout.aspectRatioFloat),
                )
            }
        }
    }
}

@Composable
private fun FeedCard(item: FeedItemData, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    Card(onClick = onClick, modifier = modifier.testTag("tool_${item.featureId}"), shape = RoundedCornerShape(16.dp)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(colors.surfaceVariant, colors.secondary))),
            contentAlignment = Alignment.BottomStart,
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(
                    item.title ?: item.featureId,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                item.subtitle?.let {
                    Text(it, style = MaterialTheme.typography.bodySmall, color = colors.onSurfaceVariant, maxLines = 2)
                }
            }
        }
    }
}
