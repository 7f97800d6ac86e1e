package app.restyle

/** The restyle screen's state: the picked image, the restyled image, whether a retry is underway or failed, and the style picked in the styles list (null: none). */
data class RestyleUiState(
    val originalPath: String,
    val resultPath: String,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val selectedStyleId: String? = null,
)
