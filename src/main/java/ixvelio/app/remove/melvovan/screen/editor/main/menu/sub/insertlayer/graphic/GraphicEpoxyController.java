/*
 * Builds one GraphicItemViewModel per ImageGraphicShape from getItems. Each model gets the
 * thumbnail path as its url, the pro requirement, and a click listener that carries the shape and
 * its position. onShapeClick hands a tapped shape and its position to the controller's callback.
 * spanSizeOverride gives each item the grid's total span count divided by the controller's span
 * count.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import core.ExpressionViewModel;

import android.view.View;

import booleans.LazyFactory;

import collections.CollectionsKt;

import com.airbnb.epoxy.c0_2;

import com.unity3d.ads.adplayer.a_2;

import functions.BrushSizeCallback;

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape;

public final class GraphicEpoxyController extends BaseListEpoxyController<ImageGraphicShape> {
    public static final int $stable = 0;

    // Entry point for the span size override set on each model.
    public static int spanSizeOverride(GraphicEpoxyController controller, int totalSpanCount, int position, int itemCount) {
        return buildModels$lambda$3$lambda$2$lambda$1(controller, totalSpanCount, position, itemCount);
    }

    private static final void buildModels$lambda$3$lambda$2$lambda$0(GraphicEpoxyController this$0, ImageGraphicShape imageGraphicShape, int index, GraphicItemViewModel itemGraphicBindingModel_, GraphicItemView graphicItemHolder, View view, int i) {
        BrushSizeCallback callback = this$0.getCallback();
        // With no callback set, the tap is dropped.
        if (callback != null) {
            callback.invoke(imageGraphicShape, Integer.valueOf(index));
        }
    }

    private static final int buildModels$lambda$3$lambda$2$lambda$1(GraphicEpoxyController this$0, int totalSpanCount, int position, int itemCount) {
        // Integer division: 12 total spans with a span count of 3 gives 4 spans per item, three to
        // a row. A span count of 0 throws ArithmeticException.
        return totalSpanCount / this$0.getSpanCount();
    }

    // Entry point for the click listener set on each model.
    public static void onShapeClick(GraphicEpoxyController controller, ImageGraphicShape imageGraphicShape, int index, GraphicItemViewModel itemGraphicBindingModel_, GraphicItemView graphicItemHolder, View view, int i) {
        buildModels$lambda$3$lambda$2$lambda$0(controller, imageGraphicShape, index, itemGraphicBindingModel_, graphicItemHolder, view, i);
    }

    @Override
    public void buildModels() {
        int i = 0;
        for (ImageGraphicShape imageGraphicShape : getItems()) {
            // index holds the next counter value while i stays the current position. The first
            // shape is built with i = 0 and index = 1, and i takes the value of index at the end
            // of the loop.
            int index = i + 1;
            // i turns negative only after wrapping past Integer.MAX_VALUE, which is reported as an
            // index overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GraphicItemViewModel itemGraphicBindingModel_ = new GraphicItemViewModel();
            itemGraphicBindingModel_.m(imageGraphicShape.toString());
            String str = imageGraphicShape.getThumbnailPath();
            // A shape without a thumbnail path aborts the build with IllegalArgumentException.
            if (str == null) {
                throw new IllegalArgumentException("url cannot be null");
            }
            // Bit 0 records that url was assigned.
            itemGraphicBindingModel_.assignedFields.set(0);
            itemGraphicBindingModel_.q();
            itemGraphicBindingModel_.url = str;
            boolean pro = LazyFactory.isTrue(imageGraphicShape.getRequiredPro());
            itemGraphicBindingModel_.q();
            itemGraphicBindingModel_.requirePro = pro;
            // The listener is built with i, the current zero-based position, not with index.
            ExpressionViewModel listener = new ExpressionViewModel(this, imageGraphicShape, i, 7);
            itemGraphicBindingModel_.q();
            itemGraphicBindingModel_.clickListener = new c0_2(listener);
            itemGraphicBindingModel_.g = new a_2(this, 27);
            add(itemGraphicBindingModel_);
            i = index;
        }
    }
}
