/*
 * Counterpart of AdjustmentValueSetter for the curve-style filters: the kind picks how slider
 * progress is written to a blue-shift, warmth, dual-curve or curve filter.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import sliders.PassportAdjustListener;

import filters.AdjustType;
import filters.BlueShiftAdjustType;
import filters.CurveAdjustType;
import filters.DualCurveAdjustType;
import filters.SingleValueAdjustType;
import filters.ToneStepAdjustType;
import filters.WarmthAdjustType;

public final class CurveAdjustmentValueSetter extends PassportAdjustListener {

    // Selects which filter parameter the slider progress drives.
    public final int kind;

    public CurveAdjustmentValueSetter(AdjustType adjust, int kind) {
        super(adjust, 2);
        this.kind = kind;
    }

    @Override
    public final void apply(int progress) {
        final AdjustType adjust = this.adjust;
        switch (kind) {
            case 1:
                ((BlueShiftAdjustType) adjust).setValue(toRange(progress, -1.2f, 1.2f));
                break;
            // The default branch serves kind 3 and any other unlisted kind, which must therefore
            // come with a WarmthAdjustType.
            default:
                ((WarmthAdjustType) adjust).setValue(toRange(progress, 0, 10000));
                break;
            case 2:
                // The slider is inverted: progress 100 passes 0 to toRange and progress 0 passes
                // 100, and the second value always sits 0.45 above the first.
                final float value1 = toRange(100 - progress, 0, 1);
                final float value2 = value1 + 0.45f;
                final var adj2 = (DualCurveAdjustType) adjust;
                adj2.update(adj2.value = value1, adj2.other);
                adj2.update(adj2.value2 = value2, adj2.other2);
                break;
            case 0:
                final var adj = (CurveAdjustType) adjust;
                // Both casts target the second entry of steps, so it must be a
                // SingleValueAdjustType and a ToneStepAdjustType; its level follows progress while
                // its tone is reset to 0.9 on every call.
                final float level = toRange(progress, 0, 5);
                ((SingleValueAdjustType) adj.steps.get(1)).setValue(level);
                final var step = (ToneStepAdjustType) adj.steps.get(1);
                step.tone = 0.9f;
                step.update(0.9f, step.toneLocation);
                break;
        }
    }
}
