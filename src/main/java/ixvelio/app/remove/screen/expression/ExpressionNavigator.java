/*
 * Implements the empty navigation interface and only stores the activity it is constructed with.
 */
package ixvelio.app.remove.screen.expression;

public final class ExpressionNavigator implements ExpressionNavigation {
    public final AiExpressionActivity activity;

    public ExpressionNavigator(AiExpressionActivity aiExpressionActivity) {
        this.activity = aiExpressionActivity;
    }
}
