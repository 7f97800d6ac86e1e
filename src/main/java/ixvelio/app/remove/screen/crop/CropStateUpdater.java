/*
 * Moves the crop screen through CropViewModel's EventBuffer history: applyCropState steps forward
 * and resetCropState steps back, each writing the entry reached into the view model's
 * MutableState. Each write copies the current CropState with that entry's aspect ratio, rotation
 * and flip plus the hasNext and hasPrevious flags, retrying with compareAndSet until no other
 * write got in between. onStart and onStop do nothing, and isEnabled returns false.
 */
package ixvelio.app.remove.screen.crop;

import flow.MutableState;
import app.common.LazyFactory;
import history.EventBuffer;
import app.remove.bindings.TopAppBarCallbacks;

public final class CropStateUpdater implements TopAppBarCallbacks, CropStateCallbacks {
    public final CropActivity activity;

    public CropStateUpdater(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void applyCropState() {
        CropViewModel viewModel = this.activity.getViewModel();
        EventBuffer history = viewModel.history;
        // Does nothing when there is no later entry.
        if (history.hasNext()) {
            CropStateValue cropStateValue = (CropStateValue) history.next();
            MutableState mutableState = viewModel.state;
            // The state is re-read on every try, so a change made by someone else is built on
            // instead of being overwritten.
            while (true) {
                Object value = mutableState.getValue();
                CropState cropState = (CropState) value;
                // A null entry falls back to the Original ratio and rotation 0.
                AspectRatio aspectRatio = cropStateValue != null ? cropStateValue.aspectRatio : null;
                if (aspectRatio == null) {
                    aspectRatio = AspectRatioOriginal.original;
                }
                // hasNext and hasPrevious are read after the move, so they describe the new
                // position in the history.
                CropState updated = CropState.copy(cropState, aspectRatio, history.hasNext(), history.hasPrevious(), cropStateValue != null ? cropStateValue.rotation : 0, LazyFactory.isTrue(cropStateValue != null ? Boolean.valueOf(cropStateValue.flipped) : null));
                if (mutableState.compareAndSet(value, updated)) {
                    return;
                }
            }
        }
    }

    @Override
    public void resetCropState() {
        CropViewModel viewModel = this.activity.getViewModel();
        EventBuffer history = viewModel.history;
        // Does nothing at the first entry; otherwise the earlier entry's ratio, rotation and flip
        // replace the current ones.
        if (history.hasPrevious()) {
            CropStateValue cropStateValue = (CropStateValue) history.previous();
            MutableState mutableState = viewModel.state;
            while (true) {
                Object value = mutableState.getValue();
                CropState cropState = (CropState) value;
                CropState updated = CropState.copy(cropState, cropStateValue.aspectRatio, history.hasNext(), history.hasPrevious(), cropStateValue.rotation, cropStateValue.flipped);
                if (mutableState.compareAndSet(value, updated)) {
                    return;
                }
            }
        }
    }
}
