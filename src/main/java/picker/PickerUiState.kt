/*
 * Holds what the picker screen shows: its config, the matching service if there is one, the albums
 * with the chosen album, and the demo assets.
 */
package picker

import app.media.gallery.SnapAsset
import app.model2.SnapAlbum
import app.model2.SnapService
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig

data class UiState(
    val config: AssetPickerConfig,
    val service: SnapService?,
    val albums: List<SnapAlbum> = emptyList(),
    val selectedAlbum: SnapAlbum? = null,
    val demoAssets: List<SnapAsset> = emptyList()
)
