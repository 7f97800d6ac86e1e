package ixvelio.app.remove.screen.picker.ui

import Te.PermissionRequester
import Te.PickerRouter
import ads.AdsManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import ads.AppOpenAdManager
import android.content.Intent
import android.provider.MediaStore
import app.media.gallery.MediaFilter
import files.FileUris
import java.io.IOException
import listeners.ResultListenerAdapter
import logging.AppLogger
import permission.PermissionDialog
import picker.PickerAction
import app.media.gallery.SnapAsset
import app.remove.premium.BaseActivity
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.picker.data.SelectionType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import picker.ActivityAction
import picker.AssetPickerViewModel
import picker.ObserveSelectionCoroutine
import picker.PickerActivityResultHandler
import picker.PickerEventHandler
import picker.PickerScreenContent3
import picker.ShowBelriToCoroutine
import result.IntentLauncher

/**
 * The media picker screen, opened with an AssetPickerConfig under "config" (or a "service" /
 * "FEATURE" name) and an optional template under "template". It hosts the picker's composables
 * (PickerScreenContent3: providers, theme, AssetPickerContent); a single pick is prepared by the
 * image-pick service and sent on by [pickerRouter] to its service's screen (ObserveSelectionCoroutine),
 * a multiple pick (collage) is confirmed with the create button (ActionDispatcher kind 20).
 */
class AssetPickerActivity : BaseActivity() {

    @OptIn(KoinInternalApi::class)
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The view model reads its "service" and "config" from the creation extras kind 0 builds.
        resolveViewModel(
            AssetPickerViewModel::class,
            viewModelStore,
            null,
            ActivityAction(this, 0).invoke() as CreationExtras,
            null,
            com.bumptech.glide.d_2.n(this),
            null
        )
    }

    override val viewModel: AssetPickerViewModel get() = viewModelLazy.value

    /** Sends a prepared pick to its service's screen. */
    val pickerRouter: PickerRouter by lazy(LazyThreadSafetyMode.NONE) { ActivityAction(this, 1).invoke() as PickerRouter }

    /** Asks for and reports the media access the gallery needs. */
    val permissionManager: PermissionRequester by lazy(LazyThreadSafetyMode.NONE) { ActivityAction(this, 2).invoke() as PermissionRequester }

    /** What the picker's composables read the media access from (LocalPermissionRequester). */
    val pickerHost: PermissionRequester get() = permissionManager

    /** What the picker's composables decide the banner by. */
    val adsProvider: AdsManager get() = getSharedViewModel()

    /** The app-open ads, told to skip the return from the camera app. */
    val appOpenAdManager: AppOpenAdManager get() = (application as IxveLioApplication).appOpenAdManager

    /** The template flow's background removal, whose result opens the editor (PickerActivityResultHandler kind 0). */
    @JvmField
    val routerOptions: IntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PickerActivityResultHandler(this, 0).onActivityResult(it) }

    /** The editor opened on a template; nothing is read from its result. */
    val editorLauncher: IntentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** The camera app; its capture is picked like a gallery photo (PickerActivityResultHandler kind 1). */
    val cameraLauncher: IntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PickerActivityResultHandler(this, 1).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { PickerScreenContent3(this, 2).invoke(currentComposer, 0) }
        lifecycleScope.launch { ObserveSelectionCoroutine(this@AssetPickerActivity).run() }
        lifecycleScope.launch { ShowBelriToCoroutine(this@AssetPickerActivity).run() }
        viewModel.loadAlbums()
        // Once media access is answered the gallery is read again and picks may be routed.
        permissionManager.request({ granted ->
            PickerEventHandler(this, 0).invoke(granted)
            PickerEventHandler(this, 1).invoke(null)
        }, true)
    }

    // The three actions below are ActionDispatcher kinds 18 to 20, the function references the
    // screen content binds to this activity (PickerActivityFunction).

    /** The camera cell: captures a photo (a video for a video picker) into a new temp file. */
    fun startCamera() {
        val config = viewModel.uiState.value.config
        val intent = Intent(if (config.mediaFilter == MediaFilter.VIDEO) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
        // No temp file is made unless some activity can handle the capture intent.
        if (intent.resolveActivity(packageManager) == null) return
        val file = try {
            viewModel.imageUtils.createTempFile().also { viewModel.cameraFile = it }
        } catch (e: IOException) {
            AppLogger.tree.tag("LogService")
            AppLogger.tree.log(e, "Unable to create camera temp file")
            return
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUris.uriFor(this, file))
        cameraLauncher.launch(intent)
        // Coming back from the camera app shows no app-open ad.
        appOpenAdManager.skipNextAd = true
    }

    /** The limited-access strip: the dialog offering more access or the app's settings. */
    fun updateMediaPermission() {
        // Registered before the dialog shows, so its "update_permission" result is caught.
        supportFragmentManager.setFragmentResultListener("update_permission", this, ResultListenerAdapter(PickerAction(this, 3), 19))
        PermissionDialog().show(supportFragmentManager, null)
    }

    /** The create button of a multiple pick: opens the service with the picked assets. */
    fun onCreateClick() {
        permissionManager.request(PickerAction(this, 2), true)
    }

    /**
     * A tapped (or captured) asset: a multiple pick takes it, or lets it go when it was taken; a
     * pick for a result goes back to the caller; any other pick is handed to the image-pick service
     * for the picker's service, whose result the router sends on.
     */
    fun onAssetPicked(asset: SnapAsset) {
        val config = viewModel.currentConfig()
        if (config.selectionType is SelectionType.Multiple) {
            if (asset in viewModel.selectedAssets.value) viewModel.unselectAsset(asset) else viewModel.selectAsset(asset)
            return
        }
        if (config.pickForResult) {
            setResult(RESULT_OK, android.content.Intent().setData(asset.uri))
            finish()
            return
        }
        // The screens opened next read whether the image is one of the samples.
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", asset.isSample)
        viewModel.imagePickup.startProcessing(config.service, asset.uri, null)
    }
}
