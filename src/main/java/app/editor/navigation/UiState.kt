package app.editor.navigation

import media.Album
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Data class to hold template information for UI display
 */
data class UiState(
    val template: Template,
    val requiredImageCount: Int,
    val albums: List<Album> = emptyList(),
    val selectedAlbum: Album? = null
)
