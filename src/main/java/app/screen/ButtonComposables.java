/*
 * Defines five static composable slots, built once at class load. buttonA wraps the primary
 * text-button content, and buttonB to buttonE wrap placeholder contents 0 to 3.
 */
package app.screen;

import composables.ComposableLambda;

public abstract class ButtonComposables {
    public static final ComposableLambda buttonA;
    public static final ComposableLambda buttonB;
    public static final ComposableLambda buttonC;
    public static final ComposableLambda buttonD;
    public static final ComposableLambda buttonE;

    static {
        TextButtonContent primary = TextButtonContent.Primary;
        // buttonA is rendered by ButtonContent kind 0. buttonE, which wraps the kind 3 icon, is
        // used by ScaffoldContent index 1.
        buttonA = new ComposableLambda(1059629181, primary, false);
        // Reading PlaceholderContent fields here loads that class first, so each instance exists
        // before it is wrapped.
        PlaceholderContent placeholder0 = PlaceholderContent.content0;
        buttonB = new ComposableLambda(-394820586, placeholder0, false);
        PlaceholderContent placeholder1 = PlaceholderContent.content1;
        buttonC = new ComposableLambda(552346357, placeholder1, false);
        PlaceholderContent placeholder2 = PlaceholderContent.content2;
        buttonD = new ComposableLambda(663594205, placeholder2, false);
        PlaceholderContent placeholder3 = PlaceholderContent.content3;
        buttonE = new ComposableLambda(425001724, placeholder3, false);
    }
}
