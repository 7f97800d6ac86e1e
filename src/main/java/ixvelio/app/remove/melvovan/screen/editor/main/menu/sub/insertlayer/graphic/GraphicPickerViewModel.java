/*
 * View model for the graphic picker: the subscription view model plus a selection flag that is
 * false until set, and an observable state that starts at DefaultValueHolder.INSTANCE.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import app.remove.premium.SubscriptionViewModel;

import app.billing.BillingManager;
import app.billing.ImageUtils;

import android.content.Context;

import api.AiSkinApi;

import collections.DefaultValueHolder;

import flows.FlowFactory;
import flows.MutableState;

public final class GraphicPickerViewModel extends SubscriptionViewModel {
    public boolean selectionEnabled;
    public final MutableState state = FlowFactory.create(DefaultValueHolder.INSTANCE);

    public GraphicPickerViewModel(ImageUtils imageUtils, BillingManager billingManager, Context context, AiSkinApi galtaVikApi) {
        super(imageUtils, billingManager, context, galtaVikApi);
    }
}
