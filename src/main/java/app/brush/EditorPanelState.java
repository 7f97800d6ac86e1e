package app.brush;

/**
 * Base of the brush stroke shapes (a line or a point) drawn on the mask.
 */
public abstract class EditorPanelState {
}
