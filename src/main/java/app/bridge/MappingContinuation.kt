/*
 * Small helpers: one picks the preferred of two indexed view-model results, and the others build
 * picker or template UI state from an album list and a selected album.
 */
package app.bridge

import app.editor.navigation.EditorViewModel as NavEditorViewModel
import app.editor.navigation.TemplateUiState
import app.model2.SnapAlbum
import picker.PickerUiState
import picker.PickerViewModel

internal fun choosePreferred(
    first: EditorViewModel,
    second: EditorViewModel,
    extra: MatchPolicy,
): EditorViewModel {
    val index2 = second.index
    val index1 = first.index
    // The higher index wins: with first.index 2 and second.index 3 the result is second. On equal
    // indices ComparisonUtils.isPreferred decides, with second's value passed first.
    val shouldReplace = when {
        index2 > index1 -> true
        index2 < index1 -> false
        else -> ComparisonUtils.isPreferred(second.value, first.value, extra)
    }
    return if (shouldReplace) {
        second
    } else {
        first
    }
}

/**
 * Reads the current values of mapLiveData and albumsLazy at call time, so the state is a snapshot,
 * not a live view.
 */
internal fun PickerViewModel.buildPickerUiState(
    albums: List<SnapAlbum>,
    selectedAlbum: SnapAlbum,
): PickerUiState = PickerUiState(
    config = getConfig(),
    service = mapLiveData.value,
    albums = albums,
    selectedAlbum = selectedAlbum,
    error = albumsLazy.value,
)

internal fun NavEditorViewModel.buildTemplateUiState(
    albums: List<SnapAlbum>,
    selectedAlbum: SnapAlbum,
): TemplateUiState = TemplateUiState(
    tempItem = tempItem,
    replaceableImages = NavEditorViewModel.countReplaceable(tempItem),
    albums = albums,
    selectedAlbum = selectedAlbum,
)
