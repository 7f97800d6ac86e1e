package picker

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.media.gallery.AssetType
import app.media.gallery.MediaFilter
import app.media.gallery.MediaRepository
import app.media.gallery.SnapAsset
import app.model2.SnapAlbum
import app.model2.SnapService
import app.remove.premium.SubscriptionViewModel
import app.billing.ImageUtils
import app.billing.BillingManager
import app.preferences.GaltaVikApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.BuildConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import app.billing.RemoteConfig
import java.io.File
import Te.ImageActionHandler
import Te.EditorScreenState

class PickerViewModel(
    private val savedState: SavedStateHandle,
    private val repository: MediaRepository,
    private val delegate: ImageActionHandler,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: api.AiSkinApi
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi), ImageActionHandler by delegate {

    var outputFile: File? = null

    /**
     * A config saved under "config" wins; otherwise one is derived from the "service" string, with
     * a missing value treated as empty.
     */
    val configLazy = lazy {
        savedState.get<AssetPickerConfig>("config") ?: run {
            val serviceName = savedState.get<String>("service").orEmpty()
            // Collage allows 2 to 9 photos and enhance_video takes a single video; any other name,
            // including an empty one, takes a single photo.
            when (serviceName) {
                "photo_collage" -> AssetPickerConfig(
                    "photo_collage",
                    MediaFilter.PHOTO,
                    SelectionType.Multiple(2, 9),
                    true,
                    false
                )

                "enhance_video" -> AssetPickerConfig(
                    "enhance_video",
                    MediaFilter.VIDEO,
                    SelectionType.Single,
                    true,
                    false
                )

                else -> AssetPickerConfig(
                    serviceName,
                    MediaFilter.PHOTO,
                    SelectionType.Single,
                    serviceName != "enhance_image",
                    false
                )
            }
        }
    }

    /**
     * Every caller goes through this, so the config is resolved once, on first use.
     */
    fun currentConfig(): AssetPickerConfig = configLazy.value

    /**
     * Albums are queried on the IO dispatcher, and the flows are then updated from viewModelScope.
     */
    fun loadAlbums() {
        viewModelScope.launch {
            val albums = withContext(Dispatchers.IO) {
                repository.loadAlbums(currentConfig().filter)
            }
            albumsFlow.value = albums
            // With no albums the selection is left unchanged, so no paging query starts.
            if (albums.isNotEmpty()) {
                val current = selectedAlbumFlow.value
                if (current != null) {
                    // After a reload the same album stays selected by albumId; if it is gone, the
                    // first album is used.
                    val match = albums.firstOrNull { it.albumId == current.albumId } ?: albums.first()
                    selectedAlbumFlow.value = match
                } else {
                    selectedAlbumFlow.value = albums.first()
                }
            }
        }
    }

    /**
     * Matched once by service name; later changes to the remote list are not seen here.
     */
    private val serviceLazy = lazy {
        RemoteConfig.services().firstOrNull { it.service == currentConfig().service }
    }

    /**
     * Each known service gets three bundled sample images; unknown names get none.
     */
    private val demoAssetsLazy = lazy {
        val config = currentConfig()
        val drawables = when (config.service) {
            "enhance_image" -> listOf(
                R.drawable.image_remove_object_before_1,
                R.drawable.image_remove_object_before_2,
                R.drawable.image_remove_object_before_3
            )

            "remove_background" -> listOf(
                R.drawable.image_remove_background_1,
                R.drawable.image_remove_background_before_2,
                R.drawable.image_remove_background_before_3
            )

            "remove_object" -> listOf(
                R.drawable.image_remove_object_1,
                R.drawable.image_remove_object_2,
                R.drawable.image_remove_object_3
            )

            "hair_ai" -> listOf(
                R.drawable.image_hair_ai_before_1,
                R.drawable.image_hair_ai_before_2,
                R.drawable.image_hair_ai_before_3
            )

            "ai_skin" -> listOf(
                R.drawable.image_ai_skin_before_1,
                R.drawable.image_ai_skin_before_2,
                R.drawable.image_ai_skin_before_3
            )

            "anime" -> listOf(
                R.drawable.image_anime_before_1,
                R.drawable.image_anime_before_2,
                R.drawable.image_anime_before_3
            )

            "restoration" -> listOf(
                R.drawable.image_restoration_before_1,
                R.drawable.image_restoration_before_2,
                R.drawable.image_restoration_before_3
            )

            "restyle" -> listOf(
                R.drawable.image_restyle_before_1,
                R.drawable.image_restyle_before_2,
                R.drawable.image_restyle_before_3
            )

            "remove_text" -> listOf(
                R.drawable.image_remove_text_before_1,
                R.drawable.image_remove_text_before_2,
                R.drawable.image_remove_text_before_3
            )

            "sky_wizard" -> listOf(
                R.drawable.image_sky_wizard_before_1,
                R.drawable.image_sky_wizard_before_2,
                R.drawable.image_sky_wizard_before_3
            )

            "remove_wire" -> listOf(
                R.drawable.image_remove_wire_before_1,
                R.drawable.image_remove_wire_before_2,
                R.drawable.image_remove_wire_before_3
            )

            "templates" -> listOf(
                R.drawable.image_remove_background_1,
                R.drawable.image_remove_background_before_2,
                R.drawable.image_remove_background_before_3
            )

            "passport_maker" -> listOf(
                R.drawable.image_passport_make_0,
                R.drawable.image_passport_make_1,
                R.drawable.image_passport_make_2
            )

            else -> emptyList()
        }
        // Demo assets are bundled resources addressed by their id
        drawables.map { drawableRes ->
            val uri = android.net.Uri.Builder()
                .scheme("android.resource")
                .authority(BuildConfig.APPLICATION_ID)
                .appendEncodedPath(drawableRes.toString())
                .build()
            SnapAsset(
                drawableRes.toLong(),
                uri,
                null,
                null,
                null,
                AssetType.PHOTO,
                true
            )
        }
    }

    private val albumsFlow = MutableStateFlow<List<SnapAlbum>>(emptyList())
    private val selectedAlbumFlow = MutableStateFlow<SnapAlbum?>(null)

    /**
     * Paging starts only once an album is selected; flatMapLatest drops the previous album's pages
     * when the selection changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val assets: StateFlow<PagingData<SnapAsset>> = selectedAlbumFlow
        .filterNotNull()
        .flatMapLatest { album -> repository.pagedAssets(album, currentConfig().filter) }
        .cachedIn(viewModelScope)
        .toStateFlow(PagingData.empty())

    private val demoAssetsFlow = MutableStateFlow<List<SnapAsset>>(emptyList())

    /**
     * A new state is built only when the albums or the selection change; demoAssetsFlow is read at
     * that moment, not observed.
     */
    val uiStateFlow = combine(
        albumsFlow,
        selectedAlbumFlow
    ) {
        albums, selected ->
            UiState(
                config = currentConfig(),
                service = serviceLazy.value,
                albums = albums,
                selectedAlbum = selected,
                demoAssets = demoAssetsFlow.value
            )
        }.toStateFlow(
            UiState(
                config = currentConfig(),
                service = serviceLazy.value
            ))

    val loadingFlow = MutableStateFlow(false)

    // The delegate is always called without an output file
    override suspend fun processImage(service: String, uri: Uri, file: File?) =
        delegate.processImage(service, uri, null)

    /** The assets picked so far, in picking order (at most one for a single-selection config). */
    val selectedAssets = MutableStateFlow<List<SnapAsset>>(emptyList())

    /**
     * Picks [asset]: a single-selection picker replaces its pick; a multiple one adds it once, up
     * to its maximum count (a pick past the maximum is not taken).
     */
    fun selectAsset(asset: SnapAsset) {
        selectedAssets.update { current ->
            when (val selection = currentConfig().selectionType) {
                is SelectionType.Multiple ->
                    if (asset in current || current.size >= selection.maxCount) current else current + asset
                SelectionType.Single -> listOf(asset)
            }
        }
    }

    /** Loads the albums and the images of the selected one (same as [loadAlbums]). */
    fun loadImages() {
        loadAlbums()
    }

    init {
        // The picker's samples are fixed by its service, so they are known from the start.
        demoAssetsFlow.value = demoAssetsLazy.value
    }

    /** What the picker screen shows (the same as [uiStateFlow]). */
    val uiState: StateFlow<UiState> get() = uiStateFlow

    /** The image-pick service this view model hands picks to (its [ImageActionHandler] delegate). */
    val imagePickup: EditorScreenState get() = delegate as EditorScreenState

    /** The image-pick service, under the name the picker's result observer reads it by. */
    val assetRepository: EditorScreenState get() = imagePickup

    /** The image utilities the camera cell makes its capture file with. */
    val imageUtils: ImageUtils get() = bitmapHandler

    /** The file the camera writes its capture into (the same as [outputFile]). */
    var cameraFile: File?
        get() = outputFile
        set(value) {
            outputFile = value
        }

    /** Set once the media permission has been asked about; picks are routed only after it. */
    val permissionResolved = MutableStateFlow(false)

    /** Shows [album]'s media. */
    fun selectAlbum(album: SnapAlbum) {
        selectedAlbumFlow.value = album
    }

    /** [selectAlbum] under the name the scaffold content calls it by. */
    fun setSelectedAlbum(album: SnapAlbum) = selectAlbum(album)

    /** Takes [asset] out of the picks. */
    fun unselectAsset(asset: SnapAsset) {
        selectedAssets.update { it - asset }
    }

    /** [unselectAsset] under the name the picker screen calls it by. */
    fun removeSelectedAsset(asset: SnapAsset) = unselectAsset(asset)

    /** Reads the albums (and so the media) again, e.g. once access to them was granted. */
    fun reloadAssets() = loadAlbums()

    /** A routed pick leaves the image-pick service idle, so no later picker routes it again. */
    override fun onPickupDone() {
        super.onPickupDone()
        imagePickup.reset()
    }
}
