/*
 * Holds two static ComposableLambda wrappers, each with its own fixed key, around the shared icon
 * and label instances of IconOrLabelContent.
 */
package app.editor.compose;

import lambdas.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda iconLambda = new ComposableLambda(1822303825, IconOrLabelContent.iconContent, false);
    public static final ComposableLambda labelLambda = new ComposableLambda(1632083039, IconOrLabelContent.labelContent, false);
}
