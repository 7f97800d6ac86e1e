/*
 * Holds one static ComposableLambda that wraps ComposableSingletonLambda.instance under a fixed
 * numeric key.
 */
package app.editor.compose;

import lambdas.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda_294775031 = new ComposableLambda(294775031, ComposableSingletonLambda.instance, false);
}
