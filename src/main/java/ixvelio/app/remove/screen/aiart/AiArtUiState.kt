/*
 * Holds everything the style screen renders: categories and selected style, the current result,
 * the server image id, progress, error and loading flags, the rate-limit wait and pro status. Only
 * originalImagePath has no default, so every state must be built with an image path.
 */
package ixvelio.app.remove.screen.aiart

import events.ExportErrorEvent
import ixvelio.app.remove.data.AnimeEffect

data class AiArtUiState(
    val styleCategories: List<StyleCategory> = emptyList(),
    val selectedCategory: StyleCategory? = null,
    val selectedStyle: AnimeEffect? = null,
    val results: List<AnimeEffect> = emptyList(),
    val currentResult: AiArtResult? = null,
    val originalImagePath: String,
    val imageId: String = "",
    val progressLoading: ExportErrorEvent? = null,
    val showRefreshTooltip: Boolean = false,
    val hasError: Boolean = false,
    val retryAfter: Long? = null,
    val isLoadingStyle: Boolean = false,
    val isLoadStyleFailed: Boolean = false,
    val isProUser: Boolean = false
) {
    /** The result on screen, under the name the compare touch handler uses. */
    val result: AiArtResult? get() = currentResult
}
