/*
 * Plain mutable holder of width, height, depth and a premium flag.
 */
package app.model.dimens;

public final class Dimensions {
    public int width;
    public int height;
    public int depth;
    public boolean premium;
}
