/*
 * Builds the Compose screen for picking media assets. PickerScreen collects the view model's UI
 * state, selected assets and pickup marker as lifecycle-aware state, then hands their plain values
 * to the stateless PickerContent. PickerContent stacks three things: an optional
 * limited-permission banner, a three-column grid filled by pickerGridItems, and a banner ad when
 * the ads manager allows one. A selection summary slides over the grid's bottom edge. User actions
 * travel back up as callbacks: album-tab and remove-selection clicks go straight to the view
 * model, and every other action goes to PickerScreen's caller.
 */
@file:JvmName("PickerComposables")

package picker

import app.model2.SnapAlbum
import app.media.gallery.SnapAsset
import androidx.paging.compose.LazyPagingItems
import ads.LocalAdsManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import banner.BannerAd
import kotlinx.coroutines.flow.asStateFlow
import permission.LocalPermissionRequester
import Te.PermissionStatus
import pickup.ItemMarker
import ixvelio.app.remove.screen.picker.data.SelectionType
import theme.BannerBackground
import theme.PrimaryText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration

/**
 * Draws one text tab per album inside a 46dp-high box, aligned to its bottom. The built-in
 * indicator and divider are replaced with empty lambdas, so only the tab text shows.
 */
@Composable
fun AlbumTabs(
    selectedAlbum: SnapAlbum?,
    albums: List<SnapAlbum>,
    onTabSelect: (SnapAlbum) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth().height(46.dp),
        contentAlignment = Alignment.BottomStart
    ) {
        // indexOf returns -1 when selectedAlbum is null or absent from the list, and maxOf clamps
        // that to 0. For example, a null selection still passes index 0, a valid index for the
        // row.
        val selectedTabIndex = maxOf(0, albums.indexOf(selectedAlbum))
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            edgePadding = 4.dp,
            indicator = {},
            divider = {},
        ) {
            // Each tab's selected flag uses equality with selectedAlbum rather than the clamped
            // index. So when the selection is missing, no tab appears selected even though the row
            // positions itself at index 0.
            albums.forEach { album ->
                Tab(
                    selected = album == selectedAlbum,
                    onClick = { onTabSelect(album) },
                    text = { Text(text = album.title) }
                )
            }
        }
    }
}

/**
 * Binds the view model to the picker UI. The only actions it routes back into the view model are
 * album selection and removing a selected asset.
 */
@Composable
fun PickerScreen(
    viewModel: AssetPickerViewModel,
    assets: LazyPagingItems<SnapAsset>,
    onExit: () -> Unit,
    onCameraClick: () -> Unit,
    onExpandClick: (SnapAsset) -> Unit,
    onAssetClick: (SnapAsset) -> Unit,
    onUpdatePermissionClick: () -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // asStateFlow exposes a read-only view of the view model's mutable flow before collecting it.
    // Collection pauses while the lifecycle is below STARTED.
    val selectedAssets = viewModel.selectedAssets.asStateFlow().collectAsStateWithLifecycle()
    val pickedUpImageState = viewModel.imagePickup.state().collectAsStateWithLifecycle()

    // The top bar receives the State holder itself, not its value, so the read of the UI state
    // happens inside SwitchableContent.
    Scaffold(
        modifier = modifier,
        topBar = {
            SwitchableContent(
                uiState = state,
                onExit = onExit
            )
        },
        content = { padding ->
            PickerContent(
                pickupImageState = pickedUpImageState.value,
                uiState = state.value,
                selectedAssets = selectedAssets.value,
                assets = assets,
                onAlbumTabClick = { viewModel.selectAlbum(it) },
                onAssetClick = onAssetClick,
                onCameraClick = onCameraClick,
                onExpandClick = onExpandClick,
                onUpdatePermissionClick = onUpdatePermissionClick,
                onRemoveSelectedItemClick = { viewModel.removeSelectedAsset(it) },
                onCreateClick = onCreateClick,
                modifier = Modifier.padding(padding)
            )
        },
    )
}

/**
 * Lays out the picker body from already-collected values and never mutates state itself. Every
 * interaction is reported through the callbacks.
 */
@Composable
fun PickerContent(
    pickupImageState: ItemMarker,
    uiState: PickerUiState,
    selectedAssets: List<SnapAsset>,
    assets: LazyPagingItems<SnapAsset>,
    onAlbumTabClick: (SnapAlbum) -> Unit,
    onAssetClick: (SnapAsset) -> Unit,
    onCameraClick: () -> Unit,
    onExpandClick: (SnapAsset) -> Unit,
    onUpdatePermissionClick: () -> Unit,
    onRemoveSelectedItemClick: (SnapAsset) -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        val permissionState = LocalPermissionRequester.current
        // Permission status comes from the composition-local requester, so any status change
        // recomposes this column.
        val permissionStatus = permissionState.status.asStateFlow().collectAsStateWithLifecycle()
        // The tappable banner only appears for partial (Limited) access. It lets the user widen
        // the permission through onUpdatePermissionClick.
        if (permissionStatus.value == PermissionStatus.Limited) {
            AnnotatedLinkText(onClick = onUpdatePermissionClick)
        }
        // weight(1f) gives the grid box all the height left over after the optional banner and the
        // ad. The ad therefore stays visible below the grid instead of being pushed off screen.
        Box(modifier = Modifier.weight(1f).fillMaxSize()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Album tabs, camera entry, permission prompt and asset cells
                pickerGridItems(
                    uiState,
                    assets,
                    selectedAssets,
                    pickupImageState,
                    onAssetClick,
                    onRemoveSelectedItemClick,
                    onAlbumTabClick,
                    onCameraClick,
                    onExpandClick,
                    permissionStatus,
                    permissionState
                )
            }
            val selectionType = uiState.config.selectionType
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                // The summary is only shown in multiple-selection mode with at least one asset
                // selected. Single selection never shows it.
                val isMultipleSelectionMode =
                    selectedAssets.isNotEmpty() && selectionType is SelectionType.Multiple
                // The lambdas return the full height as the offset, so the summary slides in from
                // below the bottom edge and back out over 300 ms.
                AnimatedVisibility(
                    visible = isMultipleSelectionMode,
                    enter = slideInVertically(animationSpec = tween(durationMillis = 300)) { it },
                    exit = slideOutVertically(animationSpec = tween(durationMillis = 300)) { it },
                ) {
                    // The type is checked again because the boolean above does not smart-cast
                    // selectionType, and SelectionSummary needs a SelectionType.Multiple.
                    if (selectionType is SelectionType.Multiple) {
                        SelectionSummary(
                            multiple = selectionType,
                            selectedAssets = selectedAssets,
                            onCreateClick = onCreateClick,
                            onRemoveSelectedItemClick = onRemoveSelectedItemClick
                        )
                    }
                }
            }
        }

        // The ad is placed after the weighted box, so it sits at the very bottom of the column.
        if (LocalAdsManager.current.canShowAds()) {
            BannerAd()
        }
    }
}

/**
 * Centred message with a button below it that calls onRequest.
 */
@Composable
fun PermissionPrompt(onRequest: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2132018477),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = PrimaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = onRequest,
            content = { Text(stringResource(2132018476)) }
        )
    }
}

/**
 * Bottom sheet-style bar on a white background. It shows the allowed selection range, a create
 * button, and a horizontal strip of the selected assets with remove actions.
 */
@Composable
internal fun SelectionSummary(
    multiple: SelectionType.Multiple,
    selectedAssets: List<SnapAsset>,
    onCreateClick: () -> Unit,
    onRemoveSelectedItemClick: (SnapAsset) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.background(Color.White)) {
        HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is formatted with the configured minimum and maximum counts.
            val text = stringResource(2132018282, multiple.minCount, multiple.maxCount)
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = PrimaryText,
                fontWeight = Y0.z_2.d,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.width(8.dp))
            val count = selectedAssets.size
            // The button is enabled only while the selection count lies in the inclusive range.
            // For example, with min 2 and max 5, one asset disables it, two to five enable it, and
            // six disables it again.
            Button(
                onClick = onCreateClick,
                enabled = multiple.minCount <= count && count <= multiple.maxCount,
                content = { SelectedCountLabel(selectedAssets = selectedAssets)(this) }
            )
        }
        // Padded horizontal strip of the selected assets, filled by selectedAssetItems with the
        // remove callback.
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = 12.dp,
                vertical = 4.dp
            )
        ) {
            selectedAssetItems(multiple, selectedAssets, onRemoveSelectedItemClick)
        }
    }
}

/**
 * Full-width banner that can be tapped anywhere, with an icon and a message whose action phrase is
 * emphasised.
 */
@Composable
private fun AnnotatedLinkText(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(BannerBackground)
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description. Unspecified tint keeps the
        // drawable's own colours.
        Icon(
            painter = painterResource(2131231624),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(8.dp))
        val text = buildAnnotatedString {
            val textLinkText = stringResource(2132018033)
            val actionTextAnnotation = stringResource(2132018034)
            // The action phrase is located inside the full message to style it. For example, if it
            // starts at 25 and is 10 characters long, characters 25 to 35 are styled. If it is not
            // found, begin is -1, end is meaningless, and the style step is skipped.
            val begin = textLinkText.indexOf(actionTextAnnotation)
            val end = actionTextAnnotation.length + begin
            append(textLinkText)
            // Emphasize the action part of the message when it is found
            if (begin != -1) {
                addStyle(
                    style = SpanStyle(
                        fontWeight = Y0.z_2.d,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = begin,
                    end = end
                )
            }
        }
        Text(
            text = text,
            color = Color.White,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
