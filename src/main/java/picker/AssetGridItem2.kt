/*
 * Draws one 56 dp thumbnail cell for the asset at a given index of a fixed list, and reports a tap
 * on the cell's corner close button through the callback. The cell always shows a padded
 * placeholder square. When the index is in range, the asset's picture is laid over it, cropped to
 * fill. Photos load straight from their uri and videos through a frame decoder. An out-of-range
 * index leaves only the placeholder, with no button.
 */
package picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.media.gallery.AssetType
import app.media.gallery.SnapAsset
import app.ui.theme.PlaceholderBackground
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest

/**
 * The list and the callback are fixed at construction, so one instance can render any cell of that
 * list by index.
 */
class AssetGridItem2(
    private val items: List<SnapAsset>,
    private val onItemClick: (SnapAsset) -> Unit
) {

    @Composable
    fun render(index: Int) {
        Box(modifier = Modifier.size(56.dp)) {
            // Drawn first, so it sits under the picture and stays visible while the picture loads;
            // it uses the same 4 dp padding as the picture, so both cover the same area.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxSize()
                    .background(PlaceholderBackground, RectangleShape)
            )
            // getOrNull turns a negative or too-large index into null instead of throwing; for
            // example, index 3 of a three-item list shows just the placeholder.
            val asset = items.getOrNull(index)
            if (asset != null) {
                // Any type other than PHOTO takes the video branch.
                if (asset.assetType == AssetType.PHOTO) {
                    AsyncImage(
                        model = asset.uri,
                        contentDescription = null,
                        modifier = Modifier.padding(4.dp).fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The context is needed only to build the explicit ImageRequest that attaches
                    // the video frame decoder.
                    val context = LocalContext.current
                    // Videos are shown by a decoded frame
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(asset.uri)
                            .decoderFactory(VideoFrameDecoder.Factory())
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.padding(4.dp).fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                // Declared after the picture, so it is drawn on top of it at the top-end corner;
                // the tap passes along the same asset this cell shows.
                IconButton(
                    onClick = { onItemClick(asset) },
                    modifier = Modifier.align(Alignment.TopEnd).size(12.dp)
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
