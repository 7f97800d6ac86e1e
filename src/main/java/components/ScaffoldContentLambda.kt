package components

import app.model2.SnapAlbum
import picker.AlbumTabs
import picker.GridItemContent
import picker.PickerUiState

/** The picker grid's album row ([kind] 3): a tab per album of [state], a tap hands its album to [onAlbumClick]. */
@Suppress("UNUSED_PARAMETER")
fun ScaffoldContentLambda(kind: Int, state: PickerUiState, onAlbumClick: dc.c_2) =
    GridItemContent { AlbumTabs(state.selectedAlbum, state.albums, { album: SnapAlbum -> onAlbumClick(album) }) }
