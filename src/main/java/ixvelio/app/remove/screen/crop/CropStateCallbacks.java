package ixvelio.app.remove.screen.crop;

/**
 * Marker interface with no members; CropStateUpdater implements it.
 */
public interface CropStateCallbacks {
}
