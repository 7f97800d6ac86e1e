package ixvelio.app.remove.screen.crop;

/**
 * The crop screen's history steps that CropStateUpdater carries out: going back (onStart) and forward (onStop)
 * through the edit history, writing the current entry into the view model (applyCropState) and returning to the
 * uncropped picture (resetCropState).
 */
public interface CropStateCallbacks {
    void onStart();

    void onStop();

    void applyCropState();

    void resetCropState();
}
