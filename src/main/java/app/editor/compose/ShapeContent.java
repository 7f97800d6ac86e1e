/*
 * Stores every argument of ComposeUtilsKt.BitmapCompareOverlay and replays the call when invoked
 * with a composer, so the overlay can be drawn again without its caller. The modifier, two colors,
 * a long, two ints, a float, a shape and a third int are forwarded in the order they were
 * captured.
 */
package app.editor.compose;

import app.remove.compose2.ComposeUtilsKt;
import kotlin.jvm.functions.Function2;
import graphics.Color;
import graphics.Shape;
import androidx.compose.ui.Modifier;

public final class ShapeContent implements Function2 {

    public final Modifier modifier;
    public final Color firstColor;
    public final Color secondColor;
    /**
     * Forwarded as is between the second color and the first int; its meaning is set by
     * BitmapCompareOverlay.
     */
    public final long longValue;
    public final int firstInt;
    public final int secondInt;
    public final float floatValue;
    public final Shape shape;
    public final int thirdInt;
    public final int changed;

    public ShapeContent(Modifier modifier, Color firstColor, Color secondColor, long longValue, int firstInt, int secondInt, float floatValue, Shape shape, int thirdInt, int changed) {
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.longValue = longValue;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.floatValue = floatValue;
        this.shape = shape;
        this.thirdInt = thirdInt;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only the stored changed value reaches the callee, with bit 0 set before v_2.C; for
        // example a stored 4 becomes 5 before that call.
        int changedFlags = androidx.compose.runtime.v_2.C(this.changed | 1);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Color color = this.firstColor;
        Color color2 = this.secondColor;
        int first = this.firstInt;
        int second = this.secondInt;
        ComposeUtilsKt.BitmapCompareOverlay(
                this.modifier, color, color2, this.longValue, first, second, this.floatValue,
                this.shape, this.thirdInt, composer, changedFlags);
        return core.Unit.INSTANCE;
    }
}
