/*
 * Draws one square, rounded, cropped photo tile for the picker grid and routes its gestures to the
 * caller's callbacks. The cell holds no state of its own: selection, the order number and whether
 * taps count all arrive as parameters. The grid must recompose it with new values after `onTap`
 * for the outline or badge to change.
 */
package app.editor.navigation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.gallery.SnapAsset
import coil.compose.AsyncImage

/**
 * One photo of the picker grid: a tap picks it (when [enable]), a long press and the corner
 * button (not in [compact] cells) open it; an active cell is outlined and, for a multiple pick
 * with [showIndex], shows how often it is picked.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AssetPickerCell(
    asset: SnapAsset,
    isActive: Boolean,
    multipleImage: Boolean,
    onTap: (SnapAsset) -> Unit,
    enable: Boolean,
    selectIndex: Int,
    showIndex: Boolean,
    compact: Boolean,
    onLongPress: (SnapAsset) -> Unit,
    onPreview: (SnapAsset) -> Unit,
) {
    // Compact cells get smaller rounding; the same shape clips the photo and draws the outline, so
    // the two match.
    val shape = RoundedCornerShape(if (compact) 4.dp else 8.dp)
    // Padding comes before `clip`, leaving a gap between tiles. When `enable` is false a tap does
    // nothing, but a long press still calls `onLongPress`.
    Box(
        modifier = Modifier
            .padding(2.dp)
            .aspectRatio(1f)
            .clip(shape)
            .then(if (isActive) Modifier.border(2.dp, Color(0xFF5B5BF6), shape) else Modifier)
            .combinedClickable(
                onClick = { if (enable) onTap(asset) },
                onLongClick = { onLongPress(asset) },
            ),
    ) {
        AsyncImage(
            model = asset.uri,
            contentDescription = asset.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // The badge needs all four conditions. A `selectIndex` of 0 or less shows nothing, while
        // `selectIndex` 2 on an active multiple pick draws "2" at the top right.
        if (isActive && multipleImage && showIndex && selectIndex > 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(20.dp)
                    .background(Color(0xFF5B5BF6), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = selectIndex.toString(), color = Color.White, fontSize = 11.sp)
            }
        }
        // The preview button has its own click handler, so a tap on it calls `onPreview` and not
        // `onTap`.
        if (!compact) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp)
                    .size(20.dp)
                    .background(Color(0x66000000), CircleShape)
                    .combinedClickable(onClick = { onPreview(asset) }),
            )
        }
    }
}
