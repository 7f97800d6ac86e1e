/*
 * Defines six static composable slots, built at class load. textA wraps the secondary text-button
 * content, and textB to textF wrap placeholder contents 4 to 8.
 */
package app.screen;

import composables.ComposableLambda;

public abstract class TextComposables {
    public static final ComposableLambda textA;
    public static final ComposableLambda textB;
    public static final ComposableLambda textC;
    public static final ComposableLambda textD;
    public static final ComposableLambda textE;
    public static final ComposableLambda textF;

    static {
        TextButtonContent secondary = TextButtonContent.Secondary;
        // textA is the label rendered by ButtonContent's default kind, and textE is used by
        // ScaffoldContent index 2.
        textA = new ComposableLambda(-1057239799, secondary, false);
        // Reading these PlaceholderContent fields loads that class first, so each instance exists
        // before it is wrapped.
        PlaceholderContent placeholder4 = PlaceholderContent.content4;
        textB = new ComposableLambda(1680211874, placeholder4, false);
        PlaceholderContent placeholder5 = PlaceholderContent.content5;
        textC = new ComposableLambda(1287212929, placeholder5, false);
        PlaceholderContent placeholder6 = PlaceholderContent.content6;
        textD = new ComposableLambda(822822085, placeholder6, false);
        PlaceholderContent placeholder7 = PlaceholderContent.content7;
        textE = new ComposableLambda(756390884, placeholder7, false);
        PlaceholderContent placeholder8 = PlaceholderContent.content8;
        textF = new ComposableLambda(28088587, placeholder8, false);
    }
}
