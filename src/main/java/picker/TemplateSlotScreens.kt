/*
 * Two screens of the template image picker share one EditorViewModel: pickerState gives the
 * template and how many images it requires, assets holds the picks in slot order, and pagedAssets
 * pages the gallery. The slot screen adds picks through addAsset when a grid cell is tapped, and
 * removes them by writing a filtered list back to assets. The detail screen looks its asset up
 * among the loaded gallery pages, adds it the same way, then goes back. Both compare the pick
 * count with requiredImageCount, so picks never go past the number of slots.
 */
package picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.editor.navigation.EditorViewModel
import app.editor.navigation.assetPickerItems
import app.media.gallery.SnapAsset
import coil.compose.AsyncImage
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * The template image picker's first page ("picker"): the template's photo slots, filled in order
 * from the gallery grid below them (a filled slot is emptied by a tap), and Next once every slot is
 * filled: to the background removal ([onRemoveBackground]) when a slot's photo is cut out, else
 * straight on with the photos ([onNavigateToEditor]). A long press or a cell's corner opens the
 * photo large ([onOpenAsset]); [onPickAsset] asks again for photo access.
 */
@Composable
fun AssetPickerScreen(
    onOpenAsset: (Long) -> Unit,
    onPickAsset: () -> Unit,
    onNavigateBack: () -> Unit,
    onRemoveBackground: () -> Unit,
    onNavigateToEditor: (Template, List<SnapAsset>) -> Unit,
    modifier: Modifier?,
    viewModel: EditorViewModel,
) {
    // Collected as state, so a new template or required count redraws the slots and re-evaluates
    // the Next button.
    val state by viewModel.pickerState.collectAsState()
    // Picks in slot order: element i is shown in slot i + 1.
    val picked by viewModel.assets.collectAsState()
    val pagingItems = viewModel.pagedAssets.collectAsLazyPagingItems()
    val required = state.requiredImageCount
    val template = state.template
    // A null modifier falls back to a plain Modifier.
    Column(modifier = (modifier ?: Modifier).fillMaxSize().background(Color.White)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(
                text = template.getName(LocalContext.current),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onPickAsset) { Text("+") }
        }
        Row(modifier = Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One box per required image: with 3 required and 2 picks, slots 1 and 2 show photos
            // and slot 3 shows the number 3.
            repeat(required) { index ->
                val asset = picked.getOrNull(index)
                // The slot's numbered label, used as the description of its photo.
                val slotName = stringResource(R.string.template_slots_slot, index + 1)
                // Tapping a filled slot rebuilds the list without that index, so later picks move
                // up: picks [a, b, c] with slot 2 tapped become [a, c]. Empty slots are not
                // clickable.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, Color(0xFF5B5BF6), RoundedCornerShape(8.dp))
                        .clickable(enabled = asset != null) { viewModel.assets.value = picked.filterIndexed { i, _ -> i != index } },
                    contentAlignment = Alignment.Center,
                ) {
                    if (asset != null) {
                        AsyncImage(model = asset.uri, contentDescription = slotName, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                    } else {
                        Text(text = "${index + 1}")
                    }
                }
            }
        }
        // Shows the number of picks against the number required, for example 2 of 3.
        Text(
            text = stringResource(R.string.template_slots_count, picked.size, required),
            modifier = Modifier.padding(12.dp),
        )
        LazyVerticalStaggeredGrid(columns = StaggeredGridCells.Fixed(3), modifier = Modifier.weight(1f)) {
            // Grid taps are ignored once the pick count reaches the required count; a long press
            // and the preview corner both pass the asset id to onOpenAsset.
            assetPickerItems(
                pagingItems,
                picked,
                onAssetTap = { asset -> if (picked.size < required) viewModel.addAsset(asset) },
                onAssetLongPress = { asset -> onOpenAsset(asset.id) },
                onAssetPreview = { asset -> onOpenAsset(asset.id) },
            )
        }
        // Enabled only when at least one slot exists and every slot is filled, so a template
        // requiring zero images never proceeds. A concept needs cutting out when isReplaceable is
        // true and isNotRemoveBg is false or null; any such concept sends the flow to
        // onRemoveBackground, which is given neither the template nor the picks.
        Button(
            enabled = required > 0 && picked.size >= required,
            onClick = {
                val needsCutOut = template.nonNullConcepts.any { it.isReplaceable == true && it.isNotRemoveBg != true }
                if (needsCutOut) onRemoveBackground() else onNavigateToEditor(template, picked)
            },
            modifier = Modifier.fillMaxWidth().padding(12.dp),
        ) { Text(stringResource(R.string.template_slots_next)) }
    }
}

/**
 * A gallery photo shown large ("asset_detail?id="): "Use this photo" puts it into the next empty
 * slot and goes back; [onBack] goes back without it.
 */
@Composable
fun AssetDetailScreen(viewModel: EditorViewModel, assetId: Long?, onBack: () -> Unit, modifier: Modifier?) {
    val pagingItems = viewModel.pagedAssets.collectAsLazyPagingItems()
    val state by viewModel.pickerState.collectAsState()
    val picked by viewModel.assets.collectAsState()
    // Only pages already loaded are searched; an id not among them, or a null id, leaves the image
    // area empty and the button disabled.
    val asset = pagingItems.itemSnapshotList.items.firstOrNull { it.id == assetId }
    Column(modifier = (modifier ?: Modifier).fillMaxSize().background(Color.Black)) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White) }
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            if (asset != null) AsyncImage(model = asset.uri, contentDescription = asset.name, modifier = Modifier.fillMaxSize())
        }
        // Enabled only while a slot is still empty, the same check the grid tap makes; the screen
        // goes back after adding.
        Button(
            enabled = asset != null && picked.size < state.requiredImageCount,
            onClick = {
                asset?.let(viewModel::addAsset)
                onBack()
            },
            modifier = Modifier.fillMaxWidth().padding(12.dp),
        ) { Text(stringResource(R.string.template_slots_use)) }
    }
}
