/*
 * Static ComposableLambda fields for the pro screen. Each pairs a fixed integer key with one
 * content object: the kind-5 HomeComposables icon or one of three LazyItemContent entries. All
 * four use false as the last argument.
 */
package app.passport.ui2;

import composables.ComposableLambda;

public abstract class ProLambdas {

    public static final ComposableLambda lambdaOne = new ComposableLambda(
            -1015210572,
            HomeComposables.CLOSE_ICON,
            false);

    public static final ComposableLambda lambdaTwo = new ComposableLambda(
            -1107154691,
            LazyItemContent.button,
            false);

    public static final ComposableLambda lambdaThree = new ComposableLambda(
            642354927,
            LazyItemContent.spacer16,
            false);

    public static final ComposableLambda lambdaFour = new ComposableLambda(
            1115883032,
            LazyItemContent.spacer4,
            false);
}
