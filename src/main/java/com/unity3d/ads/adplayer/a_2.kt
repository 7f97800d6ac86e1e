/*
 * Routes callbacks from many listener interfaces to code held elsewhere. Each instance pairs a
 * target object with a caseId, and most overridden methods switch on caseId, cast target to the
 * type that case expects and forward the call. If caseId and target type do not match, the call
 * fails with a ClassCastException, so the two must be chosen together. The largest method parses a
 * binary weights file into named float tensors, renames them through a key mapping, and passes
 * them with each model entry to a download-or-run step. Other branches track campaign fetch
 * results, relay activity and fragment results, retry template loading, size and click epoxy
 * items, and submit or fail video enhancement tasks.
 */
package com.unity3d.ads.adplayer

import A6.FailureGuard
import B0.UriUtils
import B2.ProcessSuspendBlock
import Be.ScreenStateCollector
import Be.fragment
import Be.viewModel
import Be.handleTemplateMenuAction
import N4.RemoveObjectBinding
import P1.ErrorKind
import P1.ReauthAndSyncContinuation
import Ue.AssetType
import Ue.SnapAsset
import a8.EventProcessor
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.j0_2
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.CommonTypesProto.TriggeringCondition
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.inmobi.media.h1_2
import com.inmobi.media.i1_2
import com.unity3d.services.core.webview.WebView
import d2.CropHost
import d9.CampaignEvents
import d9.CampaignState
import app.result.EditorScreenState
import h8.AppUtils
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import app.norvitra.editor.SaveOptionCallback
import m7.EventDispatchState
import mc.CharsetHolder
import n1.DisplayScale
import n3.TrackingEvent
import n7.EventStore
import n8.AnalyticsHolder
import app.enhancer.EnhanceVideoSubmitJob
import app.enhancer.EnhanceVideoViewModel
import o7.EventCallback
import oc.CoroutineLauncher
import org.json.JSONObject
import app.passport.ui2.NorviTraClickHandler
import q6.DownloadTask
import q6.PremiumDialogCallback
import q9.RetryCoroutine
import r6.ModelEntry
import r6.ModelLabels
import r6.ModelLoader
import r6.ModelTensor
import saveoptions.SaveOption
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aiart.AiArtLoadStylesLambda
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.aihair.HairStylesLambda
import ixvelio.app.remove.screen.blurbg.BlurBgActivity
import ixvelio.app.remove.screen.blurbg.BlurBgMaskLambda
import ixvelio.app.remove.screen.editor.customview.MenuItemSelectionListener
import ixvelio.app.remove.screen.editor.customview.TemplateMenuListener
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.expression.AiExpressionActivity
import ixvelio.app.remove.screen.expression.LoadExpressionsLambda
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.BackgroundItemView
import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemModel
import ixvelio.app.remove.screen.skywizard.SkyBackgroundSelectionController
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.IxveLioColorPickerItemView
import ixvelio.app.remove.melvovan.customview.IxveLioColorPickerItemViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryLayerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController
import tb.StartProcessingBlock
import w2.EditorPanelState

/**
 * The class holds no state beyond its two constructor values. The else branch of each when
 * statement handles every id that is not listed, so any unlisted caseId is treated as that
 * fallback's type.
 */
class a_2(
    val target: Any?,
    val caseId: Int,
) : ErrorKind,
    OnSuccessListener<Any?>,
    EditorScreenState,
    StartProcessingBlock, TemplateMenuListener, EventCallback, EditorPanelState, OnCompleteListener<Any?>,
    PremiumDialogCallback, j0_2, OnModelClickListener<EpoxyModel<*>, Any>, EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Reads the whole file into memory. The expected layout is a 4-byte little-endian header
     * length, then that many bytes of JSON mapping tensor names to shapes, then packed
     * little-endian float32 data. Any parse failure, truncation or disabled loader yields no
     * tensors, and nothing further happens.
     */
    override fun loadBinaryModels(file: File) {
        // The target is cast to a list of ModelEntry whatever the caseId is.
        @Suppress("UNCHECKED_CAST")
        val entries = target as ArrayList<ModelEntry>
        val data = file
        val labels = ModelLabels.keyMapping
        val loadWeights = run {
            var tensors: HashMap<String?, ModelTensor?>? = null
            // When FailureGuard has disabled ModelLoader, the block returns null at once and no
            // entry is processed.
            if (FailureGuard.isDisabled(ModelLoader::class.java)) return@run tensors
            try {
                val inputStream = FileInputStream(data)
                // available() is taken as the file length, and the buffer size and every bounds
                // check below rely on it.
                var remaining = inputStream.available()
                val dataInput = DataInputStream(inputStream)
                val buffer = ByteArray(remaining)
                try {
                    dataInput.readFully(buffer)
                } finally {
                    dataInput.close()
                }
                // A file shorter than 4 bytes leaves tensors null.
                if (remaining >= 4) {
                    val byteBuffer: ByteBuffer =
                        ByteBuffer.wrap(buffer, 0, 4)
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val headerSize: Int = byteBuffer.getInt()
                    // Example: a header length of 20 puts the JSON at bytes 4 to 23, so tensor
                    // data starts at offset 24.
                    val totalLength = headerSize + 4
                    if (remaining >= totalLength) {
                        val headerString: String =
                            String(
                                buffer,
                                4,
                                headerSize,
                                CharsetHolder.defaultCharset
                            )
                        // Each name must map to an array of integer dimensions; any other value
                        // throws and is caught below.
                        val headerObject = JSONObject(headerString)
                        val jsonNames = headerObject.names()
                        val keyArray = arrayOfNulls<String>(
                            jsonNames.length()
                        )
                        for (i in keyArray.indices) {
                            keyArray[i] = jsonNames.getString(i)
                        }
                        // Sorting fixes the order in which tensors are read from the data area.
                        // The file must therefore store them in ascending name order, and JSON key
                        // order plays no part.
                        if (keyArray.size > 1) {
                            Arrays.sort(keyArray)
                        }
                        val map = HashMap<String?, ModelTensor?>()
                        var offset = totalLength
                        var success = true
                        for (key in keyArray) {
                            if (key == null) continue
                            val entry = headerObject.getJSONArray(key)
                            val shape = IntArray(entry.length())
                            // A shape [2, 3] gives 6 elements and 24 bytes. An empty shape []
                            // gives one element, and any zero dimension gives zero bytes.
                            var elementCount = 1
                            for (d in shape.indices) {
                                shape[d] = entry.getInt(d)
                                elementCount *= shape[d]
                            }
                            val tensorSize = elementCount * 4
                            // A tensor that would run past the end of the buffer discards the
                            // whole map, not just that one tensor.
                            if (offset + tensorSize > remaining) {
                                success = false
                                break
                            }
                            val tensorBuffer: ByteBuffer =
                                ByteBuffer.wrap(buffer, offset, tensorSize)
                            tensorBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = ModelTensor(shape)
                            // Fills the new tensor's data array with elementCount floats taken
                            // from the current offset.
                            tensorBuffer.asFloatBuffer().get(tensor.data, 0, elementCount)
                            map[key] = tensor
                            // Tensors are packed back to back with no padding between them.
                            offset += tensorSize
                        }
                        tensors = if (success) map else null
                    }
                }
            } catch (e: Exception) {
                // Ordinary exceptions (I/O, JSON or bad lengths) leave tensors null without
                // recording anything. Only throwables that are not Exceptions are reported to
                // FailureGuard.
                null
            } catch (e: Throwable) {
                FailureGuard.record(ModelLoader::class.java, e)
                null
            }
            return@run tensors
        }

        // The mapping is read here under its own FailureGuard check. A disabled or failing
        // ModelLabels class only means that stored names are kept as they are.
        val mapping =
            if (FailureGuard.isDisabled(ModelLabels::class.java)) null
            else try {

                ModelLabels.keyMapping
            } catch (e: Throwable) {
                FailureGuard.record(ModelLabels::class.java, e)

                null
            }


        // Builds the renamed map, where keys absent from the mapping keep their stored name. If
        // two stored names map to the same label, the one iterated later in HashMap order wins.
        val labelsToUse = run {
            if (loadWeights == null) return@run null
            val labelKeys = HashMap<String?, ModelTensor?>()
            for ((key, value) in loadWeights) {
                var mapped = key

                // use the key mapping if it has an entry for this key
                if (mapping != null && mapping.containsKey(key)) {
                    // A key that is present in the mapping but mapped to null abandons the whole
                    // rename, so no model is loaded.
                    mapped = mapping[key] ?: return@run null
                }

                labelKeys[mapped] = value
            }
            labelKeys
        }

        // A failure in the ModelLabels constructor is treated like missing weights, and no entry
        // is processed.
        val modelLabels =
            labelsToUse?.let {
                try {
                    ModelLabels(it)
                } catch (_: Exception) {
                    null
                }
            }

        if (modelLabels != null) {
            for (e in entries) {
                // Example: an entry with id 7 and fileName face.bin is stored as 7_face.bin_rule
                // in the model directory.
                val id = "${e.id}_${e.fileName}_rule"
                val onSuccess =
                    ProcessSuspendBlock(
                        22,
                        e,
                        modelLabels,
                    )

                val target = File(ModelLoader.modelDirectory(), id)
                val url = e.url

                // Only a missing file with a known url is downloaded, and the same
                // ProcessSuspendBlock then runs on completion. Otherwise it runs at once, even on
                // a file that does not exist because url is null.
                if (url != null && !target.exists()) {
                    DownloadTask(url, target, onSuccess).execute()
                } else {
                    onSuccess.loadBinaryModels(target)
                }
            }
        }
    }

    /**
     * Cases 4 and 5 both read a FetchEligibleCampaignsResponse, while any other id forwards a
     * TrackingEvent to an EventProcessor.
     */
    override fun accept(value: Any) {
        when (caseId) {
            4 -> {
                val response = value as FetchEligibleCampaignsResponse
                val campaignEvents = target as CampaignEvents
                // Using a set means an event name shared by several conditions or campaigns is
                // added once, and empty names are skipped.
                val activeCampaignEvents: MutableSet<String> = HashSet<String>()
                val messages: Iterator<ThickContent> = response.messagesList.iterator()

                while (messages.hasNext()) {
                    for (condition: TriggeringCondition in messages.next().triggeringConditionsList) {
                        if (!TextUtils.isEmpty(condition.event.name)) {
                            activeCampaignEvents.add(condition.event.name)
                        }
                    }
                }
                activeCampaignEvents.size
                activeCampaignEvents.toString()

                // The full set from this response is handed over on every fetch.
                campaignEvents.eventHandle.registerEventNames(activeCampaignEvents)
            }

            5 -> {
                val response = value as FetchEligibleCampaignsResponse
                val state = target as CampaignState
                // Once a device is marked as a test device, later fetches change nothing here.
                if (state.isTestDevice) {
                    return
                }
                val freshInstall = state.isFreshInstall
                val prefs = state.prefs
                // Fresh-install fetches are counted, and the fifth one clears the flag both in
                // memory and in prefs. Example: fetchCount 4 becomes 5, so fresh_install is stored
                // as false. The count itself is not written to prefs here.
                if (freshInstall) {
                    val count = state.fetchCount + 1
                    state.fetchCount = count
                    if (count >= 5) {
                        state.isFreshInstall = false
                        prefs.putBoolean("fresh_install", false)
                    }
                }
                val messages: Iterator<ThickContent> = response.messagesList.iterator()
                // Scans until the first test campaign. If none is found, the method returns and
                // the test-device flag stays untouched.
                do {
                    if (!messages.hasNext()) {
                        return
                    }
                } while (!messages.next().getIsTestCampaign())
                // The flag is set in memory and written to prefs, so the early return above
                // applies from then on.
                state.isTestDevice = true
                prefs.putBoolean("test_device", true)
            }

            else -> {
                (target as EventProcessor).process(value as TrackingEvent)
            }
        }
    }

    /**
     * Span size is delegated to the controller that owns the list: 27 for graphics, 28 for stock
     * collections and any other id for stock photos.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return when (caseId) {
            27 -> GraphicEpoxyController
                .spanSizeOverride(target as GraphicEpoxyController, totalSpanCount, position, itemCount)

            28 -> StockCollectionController
                .spanSize(target as StockCollectionController, totalSpanCount, position, itemCount)

            else -> StockPhotoController
                .spanSize(target as StockPhotoController, totalSpanCount, position, itemCount)
        }
    }


    /**
     * Re-requests template data for the screen that showed a retry action. Cases 18, 20 and the
     * fallback each start a loading coroutine in the view model's scope, so it is cancelled along
     * with that view model.
     */
    override fun onRetryLoadTemplates() {
        val host = target
        when (caseId) {
            6 -> (host as RestyleActivity).viewModel.reload()

            18 -> {
                val viewModel = (host as AiArtActivity).viewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, AiArtLoadStylesLambda(viewModel, null), 3)
            }

            20 -> {
                val viewModel = (host as AiHairActivity).viewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, HairStylesLambda(viewModel, null), 3)
            }

            22 -> {
                val callbacks = (host as TemplateMenuView).callbacks
                // If either link of this chain is null, the retry does nothing.
                if (callbacks != null) {
                    val effectTarget = (callbacks as MenuItemSelectionListener).owner.effectTarget
                    if (effectTarget != null) {
                        (effectTarget as ScreenStateCollector).fragment.viewModel().handleTemplateMenuAction()
                    }
                }
            }

            else -> {
                val viewModel = (host as AiExpressionActivity).viewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadExpressionsLambda(viewModel, null), 3)
            }
        }
    }

    /**
     * Scales a value by the target's density. Example: density 2.0 and scale 8 give 16.
     */
    override fun scale(scale: Float): Float = (target as DisplayScale).density.value() * scale


    /**
     * Case 7 returns the store's own result, and every other id runs its side effect and returns
     * null.
     */
    override fun execute(): Any? {
        val host = target
        return when (caseId) {
            7 -> {
                // The store's own clean-up (its clock, age limit and database are private to the
                // served transport runtime): events older than the configured clean-up age are
                // counted per transport as dropped and deleted in one transaction, and the number
                // of deleted rows is returned.
                (host as EventStore).cleanUp()
            }
            else -> {
                // Every active transport context is scheduled again, through the initializer's
                // public entry (its store and scheduler are private to the served runtime).
                (host as EventDispatchState).ensureContextsScheduled()
                null
            }
        }
    }

    /**
     * requestKey is never checked, so caseId alone decides how the bundle is read.
     */
    override fun f(bundle: Bundle, requestKey: String) {
        when (caseId) {
            17 -> {
                // Bundle.getInt returns 0 when the key is missing, which selects the first
                // SaveOption. An index outside entries throws.
                val id = bundle.getInt("save_option")
                val option = SaveOption.entries[id]
                (target as SaveOptionCallback).invoke(option)
            }

            else -> {
                // A missing flag reads as not premium.
                val isPremium =
                    bundle
                        .getBoolean(
                            "bundle_premium_result", false
                        )
                (target as NorviTraClickHandler).invoke(isPremium)
            }
        }
    }

    /**
     * Forwards the click with all its arguments to the controller's own handler: 24 for sky
     * backgrounds and any other id for colors. The model and view casts must match that
     * controller's item types.
     */
    override fun onClick(
        model: EpoxyModel<*>?,
        parentView: Any?,
        clickedView: View?,
        position: Int,
    ) {
        when (caseId) {
            24 -> {
                val itemModel = model as SkyBackgroundItemModel
                val itemView = parentView as BackgroundItemView
                SkyBackgroundSelectionController.onBackgroundClick(
                    target as SkyBackgroundSelectionController,
                    itemModel,
                    itemView,
                    clickedView,
                    position
                )
            }

            else -> {
                val itemModel = model as IxveLioColorPickerItemViewModel
                val itemView = parentView as IxveLioColorPickerItemView
                ColorEpoxyController.onColorClick(
                    target as ColorEpoxyController,
                    itemModel,
                    itemView,
                    clickedView,
                    position
                )
            }
        }
    }

    /**
     * Hands the insets to the container's or the WebView's own handler and returns its result
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: ReauthAndSyncContinuation): ReauthAndSyncContinuation {
        return when (caseId) {
            0 -> AndroidWebViewContainer.b(
                target as AndroidWebViewContainer,
                view,
                insets
            )

            else -> WebView.a(target as WebView, view, insets)
        }
    }

    /**
     * Each branch acts only on RESULT_OK, except case 3, which also cancels the cropper on any
     * other result code.
     */
    override fun onActivityResult(result: Any?) {
        val host = target
        val activityResult = result as ActivityResult
        when (caseId) {
            3 -> {
                host as RemoveObjectBinding
                val cropImageActivity =
                    (host.cropHost as CropHost).activity as CropImageActivity
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    // The uri in the returned intent is used first. A camera capture, which
                    // returns no data uri, falls back to the uri stored on the binding.
                    val imageUri = data?.data ?: (host.cameraImageUri as Uri?)
                    if (imageUri == null) {
                        cropImageActivity.setResultCancel()
                    } else {
                        // The served cropper keeps its image uri and view private: the picked
                        // picture goes to its crop view, found by id.
                        val cropImageView = cropImageActivity.findViewById<com.canhub.cropper.CropImageView>(com.canhub.cropper.R.id.cropImageView)
                        // If the crop view is not found, the picked image is dropped without
                        // notice.
                        if (cropImageView != null) {
                            cropImageView.setImageUriAsync(imageUri)
                        }
                    }
                } else {
                    cropImageActivity.setResultCancel()
                }
            }

            9 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val activity = host as TemplateImagePickerActivity
                    val cameraFile = activity.viewModel.outputFile
                    if (cameraFile != null) {
                        val uri = Uri.fromFile(cameraFile)
                        if (uri != null) {
                            val viewModel = activity.viewModel
                            // A file-scheme uri is converted through AppUtils before the asset is
                            // built, and other uris are used as they are. The current time fills
                            // the asset's first field.
                            val asset = SnapAsset(
                                System.currentTimeMillis(),
                                if (uri.scheme == "file") AppUtils.fileToUri(activity, UriUtils.toFile(uri)) else uri,
                                null,
                                null,
                                null,
                                AssetType.PHOTO,
                                true,
                            )
                            viewModel.selectAsset(asset)
                            val bundle = Bundle()
                            // The analytics event is logged only after the asset is selected, and
                            // it carries an empty bundle.
                            AnalyticsHolder.analytics().client.zzy("IMAGE_PICKER_CAMERA", bundle)
                        }
                    }
                }
            }

            21 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        // The mask must come back in the extra_mask_uri extra; without it nothing
                        // happens.
                        val maskUri = data.getParcelableExtra<Uri>("extra_mask_uri")
                        if (maskUri != null) {
                            val viewModel = (host as BlurBgActivity).viewModel
                            CoroutineLauncher.launch(
                                viewModel.viewModelScope,
                                null,
                                null,
                                BlurBgMaskLambda(
                                    viewModel,
                                    maskUri,
                                    null,
                                ),
                                3,
                            )
                        }
                    }
                }
            }

            else -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    host as GalleryLayerViewModel
                    // The captured image is read from the editor view model's output file, so
                    // nothing is added unless that file was set before the camera ran.
                    val file = host.editorViewModel().cameraOutputFile
                    if (file != null) {
                        val uri = Uri.fromFile(file)
                        if (uri != null) {
                            host.addImage(uri)
                            val bundle = Bundle()
                            AnalyticsHolder.analytics().client.zzy("IMAGE_PICKER_CAMERA", bundle)
                        }
                    }
                }

            }
        }
    }

    /**
     * Case 12 turns a task's string result into a video enhancement submit, and any other id
     * finishes the Intent target through RetryCoroutine.
     */
    override fun onComplete(task: Task<Any?>) {
        when (caseId) {
            12 -> {
                // A failed task still goes ahead, with null passed to the submit job in place of a
                // result.
                val taskResult: String? =
                    if (task.isSuccessful) task.result as String?
                    else null
                val viewModel = target as EnhanceVideoViewModel
                // When AppUtils.isAvailable reports the context as unavailable, the current task
                // is replaced by its failed copy instead of being submitted.
                if (!AppUtils.isAvailable(viewModel.context)) {
                    // compareAndSet retries when another writer changed the state between the read
                    // and the write, so the failed copy is always built from the latest value.
                    do {
                        val taskState = viewModel.taskState
                        val current = taskState.value
                    } while (!taskState.compareAndSet(current, (current as EnhanceVideoTask).toFailedTask()))
                } else {
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        EnhanceVideoSubmitJob(viewModel, taskResult, null),
                        3,
                    )
                }

            }
            else -> {
                RetryCoroutine.finish(target as Intent)
            }
        }
    }

    /**
     * Success values are forwarded: case 2 passes an AppSetIdInfo to the ads platform handler, and
     * any other id passes the raw result on.
     */
    override fun onSuccess(result: Any?) {
        when (caseId) {
            2 -> com.vungle.ads.internal.platform.a_2.a(
                target as com.vungle.ads.internal.platform.a_2,
                result as AppSetIdInfo
            )

            else -> i1_2.a(target as h1_2, result)
        }
    }
}
