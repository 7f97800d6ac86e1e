package ixvelio.app.remove.screen.expression;

/**
 * Marker type for the expression screen's callbacks.
 */
public interface ExpressionCallbacks {}
