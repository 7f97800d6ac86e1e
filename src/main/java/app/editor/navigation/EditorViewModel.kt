package app.editor.navigation

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.AiSkinApi
import app.remove.premium.SubscriptionViewModel
import app.billing.BillingManager
import app.billing.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaAlbum
import app.media.gallery.MediaFilter
import app.media.gallery.MediaRepository
import app.media.gallery.SnapAsset
import ixvelio.app.remove.melvovan.data.template.Template
import usecase.SaveResultUseCase
import java.io.File

/**
 * Screen state for the editor flow. Navigation arguments are read from savedStateHandle, so they
 * come back after process recreation.
 */
class EditorViewModel(
    val repository: SaveResultUseCase,
    val assetStore: MediaRepository,
    val savedStateHandle: SavedStateHandle,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi) {
    var cacheFile: java.io.File? = null

    /**
     * Throws if the "template" argument is absent. Because it is lazy, that happens on first
     * access, and pickerState reads it while the view model is built.
     */
    val template: Template by lazy { savedStateHandle.get<Template>("template")!! }
    /**
     * If the argument is missing this is the template's slot count (its replaceable concepts).
     */
    private val maxAssetCount: Int by lazy { savedStateHandle.get<Int>("maxAssetCount") ?: countReplaceable(template) }

    private val _albums = MutableStateFlow<List<MediaAlbum>>(emptyList())
    private val _pendingAssetTask = MutableStateFlow<PendingAssetTask?>(null)

    // Paged media for the current task, kept alive across collectors in the view model scope
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedAssets: StateFlow<PagingData<SnapAsset>> = toStateFlow(
        _pendingAssetTask.filterNotNull()
            .flatMapLatest { task -> assetStore.pagedAssets(task) }
            .cachedIn(viewModelScope),
        PagingData.empty<SnapAsset>()
    )

    // Assets handed over on navigation; ids are made unique by adding the position to the current time
    val assets: MutableStateFlow<List<SnapAsset>> = MutableStateFlow(
        (savedStateHandle.get<List<Uri>>("inputUris") ?: emptyList()).mapIndexed { index, uri ->
            SnapAsset(System.currentTimeMillis() + index, uri)
        }
    )

    /**
     * Starts from a state with no albums and no task. It switches to combined values once both
     * flows emit; _pendingAssetTask starts at null, so a null task is valid.
     */
    val pickerState: StateFlow<PickerUiState> = toStateFlow(
        combine(_albums, _pendingAssetTask) { albums, task ->
            PickerUiState(template, countReplaceable(template), albums, task)
        },
        PickerUiState(template, countReplaceable(template))
    )

    private val _processingState = MutableStateFlow<ProcessingState>(ProcessingState.Idle)
    val processingState: StateFlow<ProcessingState> = _processingState.asStateFlow()

    private val _uiState = MutableStateFlow(RemoveBgUiState())
    val uiState: StateFlow<RemoveBgUiState> = _uiState.asStateFlow()

    /** How the processing of the picked photos ended; null while none has ended. */
    val uiStateSource = MutableStateFlow<SelectImageAction?>(null)

    /** The processing state, writable, as the background removal steps update it. */
    val eventSource: MutableStateFlow<RemoveBgUiState> get() = _uiState

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun addAsset(asset: SnapAsset) {
        // Uses an exact match, not >=. A list already longer than the limit, for example from
        // inputUris, is not blocked. When the limit is reached, the asset is dropped and only
        // _isLoading is set.
        if (assets.value.size == maxAssetCount) {
            _isLoading.update { true }
            return
        }
        // Builds a new list so the StateFlow gets a different instance and emits. Mutating the
        // current list in place would not notify collectors.
        val list = assets.value.toMutableList()
        list.add(asset)
        assets.update { list }
    }

    /**
     * "== true" also accepts a nullable result from isReplaceable, so concepts that give null are
     * not counted.
     */
    fun countReplaceable(template: Template): Int =
        template.nonNullConcepts.count { it.isReplaceable == true }

    /**
     * Moves the copy onto the IO dispatcher so callers on the main thread do not block.
     */
    suspend fun copyUriToFile(uri: Uri, filePrefix: String): File =
        withContext(Dispatchers.IO) { assetStore.copyToCache(uri, filePrefix) }

    /**
     * Reads the gallery's photo albums on the IO dispatcher into the picker state; the first album
     * is opened when none is open yet. With no albums nothing is opened.
     */
    /** The camera's picture file (the picker's camera result reads it back); the same as [cacheFile]. */
    val outputFile: File? get() = cacheFile

    /** A photo taken with the camera goes into the next slot, as a gallery pick does. */
    fun selectAsset(asset: SnapAsset) = addAsset(asset)

    /** Loads the gallery's albums (after photo access is granted), in the view model's scope. */
    fun loadImages() {
        viewModelScope.launch(block = EditorEventCollector(this))
    }

    suspend fun loadAlbums() {
        val albums = withContext(Dispatchers.IO) { assetStore.loadAlbums(MediaFilter.PHOTO) }
        _albums.value = albums
        if (_pendingAssetTask.value == null) {
            _pendingAssetTask.value = albums.firstOrNull()
        }
    }
}
