package app.restyle

import ixvelio.app.remove.data.Effect

/**
 * The restyle screen's state: the picked image, the restyled image (empty until a style was
 * applied), whether a restyle is underway or failed, the style picked in the styles list (null:
 * none), and that list (empty until loaded; [stylesFailed] when loading it failed).
 */
data class RestyleUiState(
    val originalPath: String,
    val resultPath: String,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val selectedStyleId: String? = null,
    val styles: List<Effect> = emptyList(),
    val stylesFailed: Boolean = false,
)
