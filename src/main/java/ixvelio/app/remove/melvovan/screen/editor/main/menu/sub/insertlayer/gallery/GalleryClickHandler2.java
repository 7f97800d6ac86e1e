/*
 * One OnModelClickListener that uses its type code to forward an Epoxy click to one of three
 * static handlers on GalleryImagePickerController. It passes along the controller, the clicked
 * view and the position, with the model and holder cast to the types for that branch.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import app.epoxy.CameraEpoxyModel;
import app.epoxy.CameraHolder;
import app.epoxy.EmptyImageEpoxyModel;
import app.epoxy.EmptyImageHolder;
import app.epoxy.SnapImageEpoxyModel;
import app.epoxy.SnapImageHolder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public final class GalleryClickHandler2 implements OnModelClickListener {

    // Selects which click handler of the controller is called.
    public final int type;

    public final GalleryImagePickerController controller;

    public GalleryClickHandler2(GalleryImagePickerController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void onClick(EpoxyModel model, Object object, View clickedView, int position) {

        switch(type) {
            // Type 0 is the empty-image cell.
            case 0:

                // The casts assume the model and holder match the code given at construction; a
                // mismatch throws ClassCastException.
                EmptyImageEpoxyModel emptyImageEpoxyModel = (EmptyImageEpoxyModel)model;
                EmptyImageHolder emptyImageHolder = (EmptyImageHolder)object;

                GalleryImagePickerController.onEmptyClicked(controller, emptyImageEpoxyModel,
                        emptyImageHolder, clickedView, position);

                return;
            // Type 1 is the camera cell.
            case 1:
                CameraEpoxyModel cameraEpoxyModel = (CameraEpoxyModel)model;
                CameraHolder cameraHolder = (CameraHolder)object;
                GalleryImagePickerController.onCameraClicked(controller, cameraEpoxyModel,
                        cameraHolder, clickedView, position);
                return;

            // Every other code is handled as a gallery image item.
            default:
                SnapImageEpoxyModel snapImageEpoxyModel = (SnapImageEpoxyModel)model;
                SnapImageHolder snapImageHolder = (SnapImageHolder)object;
                GalleryImagePickerController.onItemClicked(controller, snapImageEpoxyModel,
                        snapImageHolder, clickedView, position);
                return;
        }
    }
}
