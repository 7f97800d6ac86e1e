/*
 * Holds the shared default FontItem, named Default with size 16.
 */
package ixvelio.app.remove.screen.editor.addtext;

public abstract class TextStyleDefaults {
    public static final FontItem DEFAULT_SIZE = new FontItem("Default", 16.0f, 2131296273);
}
