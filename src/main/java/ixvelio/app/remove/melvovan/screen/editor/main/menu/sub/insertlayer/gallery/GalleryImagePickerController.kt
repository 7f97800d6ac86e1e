/*
 * Turns paged gallery images into grid models and puts one extra tile in front of them: a
 * full-width empty-state tile when there are no models, and a camera tile otherwise. Tapping a
 * picture passes its URI to the listener and logs an analytics event. Tapping either extra tile
 * asks the fragment for camera permission, so the listener must be a GalleryPickerFragment. Paging
 * data arrives through submitData, and the base class then calls buildItemModel for each position
 * and passes the results to addModels.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import app.epoxy.CameraHolder
import app.epoxy.EmptyImageHolder
import app.epoxy.SnapImageHolder
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import app.epoxy.CameraEpoxyModel_ as CameraEpoxyModel
import app.epoxy.EmptyImageEpoxyModel_ as EmptyImageEpoxyModel
import imagemodels.LoadingEpoxyModel
import app.epoxy.SnapImageEpoxyModel_ as SnapImageEpoxyModel
import app.model2.SnapImage

class GalleryImagePickerController(
    private val listener: ImagePickerListener
) : PagingDataEpoxyController<SnapImage>() {

    companion object {
        /**
         * Number of grid columns that the empty-state tile spans.
         */
        private const val FULL_ROW_SPAN_COUNT = 3

        /** The empty state's add-photo tap (GalleryClickHandler2 type 0): asks for the camera. */
        @JvmStatic
        fun onEmptyClicked(controller: GalleryImagePickerController, model: app.epoxy.EmptyImageEpoxyModel, holder: EmptyImageHolder, clickedView: View, position: Int) {
            (controller.listener as GalleryPickerFragment).requestCameraPermission()
        }

        /** The camera tile's tap (type 1): asks for the camera. */
        @JvmStatic
        fun onCameraClicked(controller: GalleryImagePickerController, model: app.epoxy.CameraEpoxyModel, holder: CameraHolder, clickedView: View, position: Int) {
            (controller.listener as GalleryPickerFragment).requestCameraPermission()
        }

        /** A picture's tap (any other type): picks the model's picture and logs the pick. */
        @JvmStatic
        fun onItemClicked(controller: GalleryImagePickerController, model: app.epoxy.SnapImageEpoxyModel, holder: SnapImageHolder, clickedView: View, position: Int) {
            controller.listener.onImageSelected(model.imageUri)
            AnalyticsHolder.instance().logEvent("IMAGE_PICKER_GALLERY", Bundle())
        }
    }

    override fun buildItemModel(currentPosition: Int, item: SnapImage?): EpoxyModel<*> {
        // A null item marks a position whose page has not loaded yet, and it is shown as a loading
        // placeholder.
        return item?.let {
            SnapImageEpoxyModel().apply {
                imageUri(it.uri)
                // Using the media id keeps each picture's model id stable when pages reload.
                id(it.mediaId)
                // The handler reads the URI back from the clicked model, so it reports the picture
                // that this row is currently showing.
                clickListener { model, _, _, _ ->
                    listener.onImageSelected(model.imageUri())
                    val bundle = Bundle()
                    AnalyticsHolder.instance().logEvent("IMAGE_PICKER_GALLERY", bundle)
                }
            }
        } ?: LoadingEpoxyModel().apply {
            // Each placeholder's id is keyed by its position.
            id("LoadingEpoxyModel", currentPosition.toLong())
        }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        val additionalModels = mutableListOf<EpoxyModel<*>>()
        // An empty list means there are no items at all, for example after submitPickerImages
        // submits empty paging data, so the empty state appears in place of the camera tile.
        if (models.isEmpty()) {
            EmptyImageEpoxyModel().apply {
                id("EmptyImageEpoxyModel")
                // The empty state takes a whole row
                spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                clickListener { _, _, _, _ ->
                    (listener as GalleryPickerFragment).requestCameraPermission()
                }
            }.also { additionalModels.add(it) }
        } else {
            CameraEpoxyModel().apply {
                id("CameraModelView")
                clickListener { _, _, _, _ ->
                    (listener as GalleryPickerFragment).requestCameraPermission()
                }
            }.also { additionalModels.add(it) }
        }
        // The extra tile goes first, so 20 pictures give 21 models, and the picture at paging
        // index 0 sits at adapter position 1.
        additionalModels += models
        super.addModels(additionalModels.toList())
    }

    override suspend fun submitData(pagingData: PagingData<SnapImage>) {
        super.submitData(pagingData)
    }
}
