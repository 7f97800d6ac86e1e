package app.restyle

/** The restyle screen's state: the picked image, the restyled image, and whether a retry is underway or failed. */
data class RestyleUiState(
    val originalPath: String,
    val resultPath: String,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
)
