/*
 * Builds the horizontal face strip as Epoxy models: one tile for the original image when a path is
 * set, then one per additional face. It holds the selection as a face id, with IMAGE_ID standing
 * for the original, and a tap updates it, asks the listening activity's view model for the
 * matching preview, rebuilds and logs an analytics event. Setters only store values; the strip
 * changes only when requestModelBuild runs, as clear and the click handlers call it.
 */
package ixvelio.app.remove.screen.enhance

import analytics.AnalyticsHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.c_2
import com.google.android.gms.ads.initialization.constants.LjRrKAuLjN
import ixvelio.app.remove.network.model.AdditionFaceResponse as Face
import enhancement.FacesListener
import enhancement.ImageLoader
import face.epoxy.AdditionalFaceHolder
import face.epoxy.AdditionalFaceModel
import strings.StringResolver
import java.util.UUID

class FacesController(
    private val context: Context,
) : EpoxyController() {
    /**
     * Click handlers cast this to EnhanceImageActivity to reach its binding and view model.
     */
    private var listener: FacesListener? = null

    private var originalImage: String? = null
    /**
     * The original image starts out selected.
     */
    private var selectedFaceId: Int? = IMAGE_ID
    /**
     * Only read when building the analytics bundle for face clicks.
     */
    private var selectedModel: Int = 0
    /**
     * When false, both click handlers return without changing anything.
     */
    private var selectable = true
    private var additionalFaces: List<Face> = emptyList()
    /**
     * Replaced by a random UUID on each setOriginalImage call.
     */
    private var imageId: String = StringResolver.resolve(LjRrKAuLjN.VRhip)

    override fun buildModels() {
        originalImage?.let { imagePath ->
            val additionalFaceEpoxyModel = AdditionalFaceModel()
            // The id includes imageId, so after a new original is set Epoxy sees the image tile as
            // a new item.
            additionalFaceEpoxyModel.id(
                "AdditionalFaceEpoxyModel",
                imageId
            )
            additionalFaceEpoxyModel.facePath(null)
            // The image tile carries an image path and no face path; face tiles are the reverse.
            additionalFaceEpoxyModel.faceIndex(IMAGE_ID)
            additionalFaceEpoxyModel.imagePath(imagePath)
            additionalFaceEpoxyModel.hint(context.getString(2132017669))
            // After clear sets the selection to null, no tile, the original included, is marked
            // selected.
            additionalFaceEpoxyModel.selected(selectedFaceId == IMAGE_ID)
            additionalFaceEpoxyModel.enable(true)
            additionalFaceEpoxyModel.onClick { model, parentView, clickedView, position ->
                onImageClicked(
                    model = model,
                    parentView = parentView,
                    clickedView = clickedView,
                    position = position,
                )
            }
            additionalFaceEpoxyModel.addTo(this@FacesController)
        }
        additionalFaces.forEach { additionalFaceUi ->
            val additionalFaceEpoxyModel = AdditionalFaceModel()
            additionalFaceEpoxyModel.id(
                "AdditionalFaceEpoxyModel",
                "${additionalFaceUi.id}"
            )
            additionalFaceEpoxyModel.faceIndex(additionalFaceUi.id)
            additionalFaceEpoxyModel.facePath(additionalFaceUi.path)
            additionalFaceEpoxyModel.imagePath(null)
            // Hints are numbered from 1: face id 0 shows as 1.
            additionalFaceEpoxyModel.hint(
                context.getString(
                    2132017668,
                    additionalFaceUi.id + 1
                )
            )
            additionalFaceEpoxyModel.selected(selectedFaceId == additionalFaceUi.id)
            // Disabled faces stay tappable; onFaceClicked handles them separately.
            additionalFaceEpoxyModel.enable(additionalFaceUi.enabled)
            additionalFaceEpoxyModel.onClick { model, parentView, clickedView, position ->
                onFaceClicked(
                    model = model,
                    parentView = parentView,
                    clickedView = clickedView,
                    position = position,
                )
            }
            additionalFaceEpoxyModel.addTo(this@FacesController)
        }
    }

    private fun onImageClicked(
        model: AdditionalFaceModel,
        parentView: AdditionalFaceHolder,
        clickedView: View,
        position: Int,
    ) {
        // Taps while not selectable and taps on the already-selected original are ignored.
        if (selectedFaceId != IMAGE_ID && selectable) {
            selectedFaceId = IMAGE_ID
            (listener as EnhanceImageActivity?)?.let {
                // The zoom reset is flagged before the preview changes, so the new preview is
                // shown unzoomed.
                it.binding.rootBottomPanel.resetZoom = true
                it.viewModel.selectPreview(ImageLoader.Original)
            }
            requestModelBuild()
            AnalyticsHolder.get().logEvent(
                "EDITOR_ENHANCE_CLICK_IMAGE",
                Bundle()
            )
        }
    }

    private fun onFaceClicked(
        model: AdditionalFaceModel,
        parentView: AdditionalFaceHolder,
        clickedView: View,
        position: Int,
    ) {
        if (!selectable) {
            return
        }
        // A disabled face shows the faces tutorial view and logs the tap, but leaves the selection
        // unchanged.
        if (!model.enable()) {
            (listener as EnhanceImageActivity?)?.let { activity ->
                activity.binding.rootTutorialFaces.visibility = View.VISIBLE
                c_2.A(activity.binding.rootTutorialFaces, 5000L) {
                    activity.binding.rootTutorialFaces.visibility = View.GONE
                }
            }
            val bundle = Bundle()
            bundle.putAll(
                c_2.j(
                    "face_id" to model.faceIndex(),
                    "model" to selectedModel,
                )
            )
            AnalyticsHolder.get().logEvent(
                "EDITOR_ENHANCE_CLICK_FACE",
                bundle
            )
            return
        }
        // Tapping the face that is already selected does nothing and logs nothing.
        if (selectedFaceId == model.faceIndex()) {
            return
        }
        selectedFaceId = model.faceIndex()
        // The preview switches only if the id is in additionalFaces; selection, rebuild and
        // logging happen either way.
        additionalFaces.indexOfFirst { face ->
            face.id == model.faceIndex()
        }.let {
            if (it != -1) {
                (listener as EnhanceImageActivity?)?.let { activity ->
                    activity.binding.rootBottomPanel.resetZoom = true
                    activity.viewModel.selectPreview(
                        ImageLoader.Face(model.faceIndex())
                    )
                }
            }
        }
        requestModelBuild()
        val bundle = Bundle()
        bundle.putAll(
            c_2.j(
                "face_id" to model.faceIndex(),
                "model" to selectedModel,
            )
        )
        AnalyticsHolder.get().logEvent(
            "EDITOR_ENHANCE_CLICK_FACE",
            bundle
        )
    }

    /**
     * Faces are emptied and the selection is cleared, but the original tile is still built if a
     * path is set.
     */
    fun clear() {
        additionalFaces = emptyList()
        selectedFaceId = null
        requestModelBuild()
    }

    fun setListener(listener: FacesListener?) {
        this.listener = listener
    }

    fun getListener(): FacesListener? = listener

    fun getOriginalImage(): String? = originalImage

    fun getSelectedFaceId(): Int? = selectedFaceId

    fun getAdditionalFaces(): List<Face> = additionalFaces

    fun getImageId(): String = imageId

    fun setImageId(imageId: String) {
        this.imageId = imageId
    }

    fun getSelectedModel(): Int = selectedModel

    fun setSelectedModel(selectedModel: Int) {
        this.selectedModel = selectedModel
    }

    fun setOriginalImage(originalImage: String?) {
        // A new id is drawn even for the same path, so the image tile is rebuilt as a new item.
        imageId = UUID.randomUUID().toString()
        this.originalImage = originalImage
    }

    fun setSelectedFaceId(selectedFaceId: Int?) {
        this.selectedFaceId = selectedFaceId
    }

    fun setAdditionalFaces(additionalFaces: List<Face>) {
        // Stored only; nothing is redrawn until a model build is requested.
        this.additionalFaces = additionalFaces
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun getSelectable(): Boolean = selectable

    companion object {
        // Face id that stands for the original image
        private const val IMAGE_ID = -1000
    }
}
