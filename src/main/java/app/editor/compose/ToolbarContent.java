/*
 * Replays a ComposeUtilsKt.BitmapCompareLayout call from stored arguments when Compose invokes it
 * with a composer. The modifier, two colors, a long, five floats, a shape and an int are forwarded
 * in capture order, followed by two changed values.
 */
package app.editor.compose;

import app.remove.compose2.ComposeUtilsKt;
import kotlin.jvm.functions.Function2;
import graphics.Color;
import graphics.Shape;
import androidx.compose.ui.Modifier;

public final class ToolbarContent implements Function2 {
    public final Modifier modifier;
    public final Color firstColor;
    public final Color secondColor;
    public final long longValue;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    public final float fourthFloat;
    public final float fifthFloat;
    public final Shape shape;
    public final int intParam;
    /**
     * First changed value: invoke sets its bit 0 before v_2.C, so a stored 0 becomes 1.
     */
    public final int changed;
    /**
     * Second changed value, which goes through v_2.C without bit 0 being set.
     */
    public final int changed1;

    public ToolbarContent(Modifier modifier, Color firstColor, Color secondColor, long longValue, float firstFloat, float secondFloat, float thirdFloat, float fourthFloat, float fifthFloat, Shape shape, int intParam, int changed, int changed1) {
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.longValue = longValue;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.fourthFloat = fourthFloat;
        this.fifthFloat = fifthFloat;
        this.shape = shape;
        this.intParam = intParam;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        int changedFlags = androidx.compose.runtime.v_2.C(this.changed | 1);
        int changedFlags1 = androidx.compose.runtime.v_2.C(this.changed1);
        // The five floats share one type, so swapping two of them still compiles but hands each
        // value to a different parameter; keep capture order.
        ComposeUtilsKt.BitmapCompareLayout(
                this.modifier, this.firstColor, this.secondColor,
                this.longValue, this.firstFloat,
                this.secondFloat, this.thirdFloat,
                this.fourthFloat, this.fifthFloat,
                this.shape, this.intParam,
                (androidx.compose.runtime.Composer) composerArg,
                changedFlags, changedFlags1);
        return core.Unit.INSTANCE;
    }
}
