/*
 * Turns the controller's list of ImageGraphicShape items into one GraphicItemViewModel each,
 * giving every model the shape's thumbnail path, its pro requirement and a click listener built on
 * this controller. onShapeClick passes a tapped shape and its list position to the controller's
 * callback. spanSizeOverride splits the grid's total span count by the controller's span count.
 * buildModels reads getItems on each run and adds the models in list order.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection;

import core.ExpressionViewModel;
import app.core.WrappedCallback;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemViewModel;

import collections.CollectionsKt;

import android.view.View;

import com.airbnb.epoxy.c0_2;

import booleans.LazyFactory;

import functions.BrushSizeCallback;

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;

public final class CollectionEpoxyController extends BaseListEpoxyController<ImageGraphicShape> {
    public static final int $stable = 0;

    // Entry point for the span size override set on each model.
    public static int spanSizeOverride(CollectionEpoxyController controller, int totalSpanCount, int position, int itemCount) {
        return buildModels$lambda$3$lambda$2$lambda$1(controller, totalSpanCount, position, itemCount);
    }

    private static final void buildModels$lambda$3$lambda$2$lambda$0(CollectionEpoxyController this$0, ImageGraphicShape imageGraphicShape, int index, GraphicItemViewModel collectionItemViewModel, GraphicItemView collectionItemHolder, View view, int i) {
        BrushSizeCallback callback = this$0.getCallback();
        // With no callback set, a tap is ignored.
        if (callback != null) {
            callback.invoke(imageGraphicShape, Integer.valueOf(index));
        }
    }

    private static final int buildModels$lambda$3$lambda$2$lambda$1(CollectionEpoxyController this$0, int totalSpanCount, int position, int itemCount) {
        // Integer division: 12 total spans over a span count of 4 gives 3 spans per item, four to
        // a row. getSpanCount must not return 0, or this throws ArithmeticException.
        return totalSpanCount / this$0.getSpanCount();
    }

    // Entry point for the click listener set on each model.
    public static void onShapeClick(CollectionEpoxyController controller, ImageGraphicShape imageGraphicShape, int index, GraphicItemViewModel collectionItemViewModel, GraphicItemView collectionItemHolder, View view, int i) {
        buildModels$lambda$3$lambda$2$lambda$0(controller, imageGraphicShape, index, collectionItemViewModel, collectionItemHolder, view, i);
    }

    @Override
    public void buildModels() {
        int i = 0;
        for (ImageGraphicShape imageGraphicShape : getItems()) {
            // index is the item's zero-based position, taken before the counter moves on. It turns
            // negative only if the counter wraps past Integer.MAX_VALUE, which is reported as an
            // index overflow.
            int index = i++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GraphicItemViewModel model = new GraphicItemViewModel();
            String str = imageGraphicShape.toString();
            model.m(str);
            String filePath = imageGraphicShape.getThumbnailPath();
            // A shape without a thumbnail path stops the whole build with
            // IllegalArgumentException.
            if (filePath == null) {
                throw new IllegalArgumentException("url cannot be null");
            }
            // Bit 0 of assignedFields records that url was given.
            model.assignedFields.set(0);
            model.q();
            model.url = filePath;
            boolean isPro = LazyFactory.isTrue(imageGraphicShape.getRequiredPro());
            model.q();
            model.requirePro = isPro;
            // The listener captures this shape and its index, so a tap reports the item as it was
            // when the models were built.
            ExpressionViewModel listener = new ExpressionViewModel(this, imageGraphicShape, index, 3);
            model.q();
            model.clickListener = new c0_2(listener);
            model.g = new WrappedCallback(this, 18);
            add(model);
        }
    }
}
