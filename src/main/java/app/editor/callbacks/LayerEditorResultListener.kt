/*
 * Routes results coming back into the layer editor, from picker fragments and from launched
 * activities, to editor actions. The type code given to the constructor, not the request key,
 * picks the branch, so each request kind needs its own instance. A fragment payload under "data"
 * may be a stock photo, a Uri or a graphic shape. Each one is applied to the selected image layer,
 * added as a new layer or set as the background. Pro shapes without billing support are parked in
 * target.contentLoader and replayed when the billing activity returns RESULT_OK.
 */
package app.editor.callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.billing.ImageUtils
import app.billing.RemoteConfig
import extensions.isTrue
import imaging.decodeImageSize
import kotlinx.coroutines.launch
import mapper.toLayer
import app.preferences.AppPreferences
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import templates.toConcept
import app.editor.undo.ResizeUndoState

internal class LayerEditorResultListener(
    private val target: LayerEditorActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    /**
     * requestKey is never read, and any type other than REQUEST_PICK_IMAGE_FROM_STOCKPHOTO is
     * handled as a background pick.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            REQUEST_PICK_IMAGE_FROM_STOCKPHOTO -> {
                val binding = target.binding
                // The root menu is shown before the payload is checked, so it resets even when
                // "data" is missing.
                binding.editorMenu.showMenu(binding.editorMenu.rootMenu)
                val stockItem = bundle.getParcelable<Parcelable>("data") ?: return
                when (stockItem) {
                    is StockPhotoItem -> {
                        // With a selection, the stock photo is applied only if that layer is an
                        // image item, and nothing happens otherwise. Without a selection, a new
                        // layer is loaded.
                        if (target.selectedLayerId != null) {
                            val layer = target.findLayerById(target.selectedLayerId!!)
                            if (layer is EditorMenuImageItem) {
                                target.lifecycleScope.launch {
                                    app.editor.callbacks.StockPhotoApplier(stockItem, target, layer).apply()
                                }
                            }
                        } else {
                            // StockPhotoLoader suspends while uploading, so it runs in the
                            // activity's lifecycle scope and is cancelled with it.
                            target.lifecycleScope.launch {
                                target.StockPhotoLoader(stockItem)
                            }
                        }
                    }

                    is Uri -> {
                        // layer stays null when nothing is selected or when the selected layer is
                        // not an image item.
                        var layer: EditorMenuImageItem? = null
                        if (target.selectedLayerId != null) {
                            layer = target.findLayerById(target
                                .selectedLayerId!!) as? EditorMenuImageItem

                        }
                        val data = stockItem
                        // Layers that skip background removal take the picked image as it is
                        if (layer?.isNotRemoveBg().isTrue()) {
                            val viewModel = target.getViewModel2()
                            // The copied image is capped at the premium or free dimension from
                            // remote config, depending on billing support.
                            val dim = if (AppPreferences.isBillingSupported()) {
                                RemoteConfig.imageDimensions().premiumDimension
                            } else {
                                RemoteConfig.imageDimensions().freeDimension
                            }
                            val file = ImageUtils.createTempImageFile()
                            ImageUtils.copyUriToFileDefault(viewModel.bitmapHandler, data, dim, file)
                            val result = Uri.fromFile(file)
                            // If the copied file's size can't be decoded, the pick is dropped and
                            // no layer changes.
                            val dimension = target.decodeImageSize(result) ?: return
                            val natural = Rect(
                                0,
                                0,
                                dimension.first.toInt(),
                                dimension.second.toInt()
                            )
                            // The copied file's Uri fills three of the Uri slots, and the
                            // full-image rect fills both Rect slots.
                            val bitmapData = RemovedImageData(
                                result,
                                Uri.EMPTY,
                                result,
                                result,
                                Uri.EMPTY,
                                natural,
                                natural,
                                ""
                            )
                            // selectedLayerId is non-null here, because layer, and so
                            // isNotRemoveBg, is only set when it was.
                            target.replaceImageLayer(bitmapData, target.selectedLayerId!!)
                            return
                        }

                        // Any other Uri goes to background removal, and its result returns through
                        // target.photoEditLauncher's callback.
                        val intent = Intent(target, DetectAndRemoveBackgroundActivity::class.java)
                            .putExtra("FROM_EDITOR", true)
                        intent.data = data
                        target.photoEditLauncher.launch(intent)
                    }

                    is ImageGraphicShape -> {
                        // A pro shape without billing support is deferred: the insert is stored as
                        // contentLoader and the premium dialog is shown.
                        if (stockItem.requiredPro.isTrue() && !AppPreferences.isBillingSupported()) {
                            target.contentLoader =
                                ImageShapeAction(target, stockItem, ImageShapeAction.ACTION_INSERT_SHAPE)
                            target.showPremiumDialog()
                        } else {
                            target.insertGraphicShape(stockItem)
                        }
                    }
                }
            }

            else -> {
                val binding = target.binding
                binding.editorMenu.showMenu(binding.editorMenu.rootMenu)
                val data = bundle.getParcelable<Parcelable>("data") ?: return
                when (data) {
                    is Uri -> target.loadBackgroundFromUri(data)
                    is StockPhotoItem -> {
                        // A stock photo without a url is ignored.
                        val url = data.url ?: return
                        target.loadBackgroundFromUri(Uri.parse(url) ?: return)
                    }

                    is ImageGraphicShape -> {
                        val plan = data.requiredPro
                        if (plan.isTrue() && !AppPreferences.isBillingSupported()) {
                            target.contentLoader =
                                ImageShapeAction(target, data, ImageShapeAction.ACTION_SET_BACKGROUND)
                            target.showPremiumDialog()
                        } else {
                            // The background is the shape's image resized to the current canvas
                            // width and height.
                            val uri = data.getResizePath(target.aspectRatio.width, target.aspectRatio.height)
                            target.loadBackgroundFromUri(Uri.parse(uri))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the billing and add-image types are matched, and every other type is treated as a
     * resize result.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            REQUEST_START_BILLING -> {
                // contentLoader is cleared only on success, so a cancelled purchase keeps the
                // pending action for a later successful one.
                if (result.resultCode == Activity.RESULT_OK) {
                    target.contentLoader?.invoke()
                    target.contentLoader = null
                }
            }

            REQUEST_ADD_IMAGE_BACKGROUND -> {
                // The callback ends here when the result or its payload is missing.
                val data = result.data?.getParcelableExtra<RemovedImageData>("data") ?: return
                if (target.selectedLayerId != null) {
                    target.replaceImageLayer(data, target.selectedLayerId!!)
                } else {
                    // With no selection, the image becomes a concept and then a layer at the
                    // current aspect ratio. A null layer adds nothing.
                    val layer = data.toConcept(target.aspectRatio).toLayer(target.aspectRatio)
                    if (layer != null) {
                        target.addLayerDefaults(layer, true, true)
                    }
                }
            }

            else -> {
                val resizeResult =
                    result.data?.getParcelableExtra<ResizeActivity.ResizeResult>("data") ?: return
                // The resize is applied and then recorded as one undo step holding the whole
                // ResizeResult.
                target.applyResize(resizeResult)
                target.pushUndoState(
                    ResizeUndoState(resizeResult)
                )
            }
        }
    }

    /**
     * The codes are 0, 1 and 3. Fragment results only test for 3 and activity results for 0 and 1,
     * and any other value falls into each else branch.
     */
    companion object {
        const val REQUEST_START_BILLING: Int = 0
        const val REQUEST_PICK_IMAGE_FROM_STOCKPHOTO: Int = 3
        const val REQUEST_ADD_IMAGE_BACKGROUND: Int = 1
    }
}
