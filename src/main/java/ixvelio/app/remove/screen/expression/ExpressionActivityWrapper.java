/*
 * Implements the resize editor job interface by only holding the expression activity passed in.
 */
package ixvelio.app.remove.screen.expression;

public final class ExpressionActivityWrapper implements ResizeEditorJob {
    public final AiExpressionActivity activity;

    public ExpressionActivityWrapper(AiExpressionActivity aiExpressionActivity) {
        this.activity = aiExpressionActivity;
    }
}
