package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.media.gallery.MediaFilter
import app.media.gallery.MediaRepository
import app.model2.SnapAlbum
import app.model2.SnapImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import picker.AlbumPickerState

/**
 * The gallery page's state: whether media access is granted, the device's photo albums with the
 * chosen one, and the pages of the chosen album's photos, read through [repository].
 */
class GalleryAlbumViewModel(private val repository: MediaRepository) : ViewModel() {

    /** The file a camera capture started from the page writes into (read when the capture returns). */
    var cameraOutputFile: java.io.File? = null

    /** True once the page holds media access. */
    val permissionGranted = MutableStateFlow(false)

    val albumState = MutableStateFlow(AlbumPickerState(emptyList(), null))

    /** The latest album load, kept so it can be cancelled or replaced. */
    @JvmField
    var loadJob: Job? = null

    /** Reads the photo albums; the "all media" album (listed last) is chosen when none is yet. */
    fun preloadImages() {
        viewModelScope.launch(Dispatchers.IO) {
            val albums = repository.loadAlbums(MediaFilter.PHOTO)
            albumState.update { it.copy(allAlbums = albums, selectedAlbum = it.selectedAlbum ?: albums.lastOrNull()) }
        }
    }

    fun selectAlbum(album: SnapAlbum) {
        albumState.update { it.copy(selectedAlbum = album) }
    }

    /** The pages of the photos of the album [albumId], newest first. */
    fun preloadAlbum(albumId: String): Flow<PagingData<SnapImage>> =
        repository.observeAlbums(albumId, MediaFilter.PHOTO)
            .map { page -> page.map { SnapImage(it.uri, it.dateTaken, it.name, it.id, null) } }
            .cachedIn(viewModelScope)
}
