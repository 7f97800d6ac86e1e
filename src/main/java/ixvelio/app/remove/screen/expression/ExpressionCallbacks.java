package ixvelio.app.remove.screen.expression;

/**
 * The expression screen's top bar callbacks beyond the common ones: whether back goes through a callback, discard,
 * restoring the newest saved state and resetting to the current one.
 */
public interface ExpressionCallbacks {
    boolean getUseBackCallback();

    void onDiscardClicked();

    void onRestoreState();

    void onResetClicked();
}
