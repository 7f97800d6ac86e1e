package ixvelio.app.remove.screen.expression;

/**
 * Marker type for the face list's callbacks (implemented by {@link ExpressionActivityWrapper}).
 */
public interface ResizeEditorJob {}
