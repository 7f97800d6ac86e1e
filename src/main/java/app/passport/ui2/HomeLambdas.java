/*
 * Holds the home screen's shared composable pieces as static ComposableLambda fields. Each pairs
 * one content object with a fixed integer key and false as the last argument. closeIcon is
 * obtained from HomeCloseIconKt rather than built here.
 */
package app.passport.ui2;

import composables.ComposableLambda;

public abstract class HomeLambdas {

    /**
     * Wraps the kind-0 HomeComposables instance, which draws an icon despite the SPACER name.
     */
    public static final ComposableLambda lambdaOne = new ComposableLambda(
            -916559852,
            HomeComposables.SPACER,
            false);

    public static final ComposableLambda lambdaTwo = new ComposableLambda(
            -710021175,
            LazyItemContent.spacer48,
            false);

    public static final ComposableLambda lambdaThree = new ComposableLambda(
            -1768848710,
            HomeComposables.TITLE_TEXT,
            false);

    public static final ComposableLambda lambdaFour = new ComposableLambda(
            -1901172455,
            HomeComposables.SEARCH_ICON,
            false);

    /** The close icon of the country sheet (see HomeCloseIcon.kt). */
    public static final ComposableLambda closeIcon = HomeCloseIconKt.getHomeCloseIcon();
}
