/*
 * Static ComposableLambda fields for the template screen. Each pairs a fixed key with an element:
 * the subtitle text and the action icon from HomeComposables, and the spacer8 entry of
 * LazyItemContent.
 */
package app.passport.ui2;

import composables.ComposableLambda;

public abstract class TemplateLambdas {

    public static final ComposableLambda lambdaOne = new ComposableLambda(
            572958306,
            HomeComposables.SUBTITLE_TEXT,
            false);

    public static final ComposableLambda lambdaTwo = new ComposableLambda(
            -43909504,
            HomeComposables.ACTION_ICON,
            false);

    public static final ComposableLambda lambdaThree = new ComposableLambda(
            181667191,
            LazyItemContent.spacer8,
            false);
}
