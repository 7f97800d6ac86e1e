/*
 * View model for the gallery image picker. It extends the subscription view model with a gallery
 * repository and an observable image list whose state starts from a new ImageList. outputFile
 * starts as null.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import app.remove.premium.SubscriptionViewModel;

import android.content.Context;

import java.io.File;

import app.billing.BillingManager;
import gallery.GalleryRepository;
import app.billing.ImageUtils;

import api.AiSkinApi;

import flows.FlowFactory;
import flows.MutableState;

import gallerystate.ImageList;

public final class GalleryPickerViewModel extends SubscriptionViewModel {
    public File outputFile;
    public final GalleryRepository repository;
    public final MutableState images;

    public GalleryPickerViewModel(GalleryRepository galleryRepository, ImageUtils imageUtils, BillingManager billingManager, Context context, AiSkinApi galtaVikApi) {
        super(imageUtils, billingManager, context, galtaVikApi);
        this.repository = galleryRepository;
        this.images = FlowFactory.create(new ImageList());
        FlowFactory.create(Boolean.FALSE);
    }
}
