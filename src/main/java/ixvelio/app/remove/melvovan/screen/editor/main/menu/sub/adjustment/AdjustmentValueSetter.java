/*
 * Turns a 0 to 100 slider progress into parameters on one filter object. The kind number fixed at
 * construction selects a branch that casts the stored filter to its expected type, converts
 * progress with the inherited toRange using per-filter bounds, and then either calls setValue or
 * stores the result in the filter's value field and passes it with the matching other field to
 * update. A few branches instead build an array, such as a rotation matrix, vignette weights or a
 * convolution kernel, and hand it to the filter. The kind must match the filter's class or the
 * cast throws.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import sliders.PassportAdjustListener;

import filters.AdjustType;
import filters.BlurAdjustType;
import filters.BrightnessAdjustType;
import filters.ClarityAdjustType;
import filters.ColorAdjustType;
import filters.ColorBalanceAdjustType;
import filters.ContrastAdjustType;
import filters.ConvolutionAdjustType;
import filters.DehazeAdjustType;
import filters.ExposureAdjustType;
import filters.FadeAdjustType;
import filters.GrainAdjustType;
import filters.HighlightsAdjustType;
import filters.HueAdjustType;
import filters.KernelTask;
import filters.LevelsAdjustType;
import filters.MatrixAdjustType;
import filters.NoiseAdjustType;
import filters.ProcessStep;
import filters.RotateAdjustType;
import filters.RotationTask;
import filters.SaturationAdjustType;
import filters.ShadowsAdjustType;
import filters.SharpenAdjustType;
import filters.SingleValueAdjustType;
import filters.SoftnessAdjustType;
import filters.SplitToneAdjustType;
import filters.TemperatureAdjustType;
import filters.TintAdjustType;
import filters.TintMixAdjustType;
import filters.VibranceAdjustType;
import filters.VignetteAdjustType;
import filters.WhiteBalanceAdjustType;

import android.opengl.Matrix;

import androidx.datastore.preferences.protobuf.Z_2;

public final class AdjustmentValueSetter extends PassportAdjustListener {

    // Selects which filter parameter the slider progress drives.
    public final int kind;

    public AdjustmentValueSetter(AdjustType adjust, int kind) {
        super(adjust, 2);
        this.kind = kind;
    }

    @Override
    public final void apply(int progress) {
        // Cases are not in numeric order; each must stay paired with the filter class that
        // AdjustItem creates for it, and any kind without a case, such as 29, ends in the
        // convolution branch.
        final AdjustType adjust = this.adjust;
        switch (kind) {
            case 1:
                final var adj1 = (ShadowsAdjustType) adjust;
                // The assignment stores the converted value on the filter and passes the same
                // number to update in one step.
                adj1.update(adj1.value = toRange(progress, -1f, 1f), adj1.other);
                break;
            case 7:
                final var adj7 = (TemperatureAdjustType) adjust;
                adj7.update(adj7.value = toRange(progress, -10, 10), adj7.other);
                break;
            case 8:
                ((SingleValueAdjustType) adjust).setValue(toRange(progress, 0, 5));
                break;
            case 4:
                final var adj4 = (HighlightsAdjustType) adjust;
                adj4.update(adj4.value = toRange(progress, 0, 2), adj4.other);
                break;
            case 0:
                final var adj0 = (ExposureAdjustType) adjust;
                adj0.update(adj0.value = toRange(progress, 0, 15), adj0.other);
                break;
            case 14:
                ((RotateAdjustType) adjust).setValue(toRange(progress, 0, 360));
                break;
            case 15:
                ((VibranceAdjustType) adjust).setValue(toRange(progress, 0, 1));
                break;
            case 16:
                final var adj16 = (ClarityAdjustType) adjust;
                adj16.update(adj16.value = toRange(progress, 0, 1), adj16.other);
                break;
            case 9:
                final var adj9 = (SoftnessAdjustType) adjust;
                adj9.update(adj9.value = toRange(progress, 0, 3), adj9.other);
                break;
            case 17:
                final var adj17 = (DehazeAdjustType) adjust;
                adj17.update(adj17.value = toRange(progress,  0, 1), adj17.other);
                break;
            case 18:
                final var adj18 = (SharpenAdjustType) adjust;
                adj18.update(adj18.value = toRange(progress,  1, 100), adj18.other);
                break;
            case 19:
                final var adj19 = (NoiseAdjustType) adjust;
                // Noise is the one scalar branch that gets its value from Z_2.e with progress
                // instead of from toRange.
                adj19.update(adj19.value = Z_2.e(49, progress, 100, 1), adj19.other);
                break;
            case 20:
                final var adj20 = (WhiteBalanceAdjustType) adjust;
                adj20.update(adj20.value = toRange(progress, 0, 1), adj20.other);
                break;
            case 6:
                ((BlurAdjustType) adjust).setValue(toRange(progress, 0, 4));
                break;
            case 26:
                final var adj26 = (HueAdjustType) adjust;
                adj26.update(adj26.value = toRange(progress, 0, 1), adj26.other);
                break;
            case 21:
                float[] mat = new float[16];
                // Integer arithmetic: progress 25 gives a 90 degree turn and 33 gives 118, since
                // 11880 / 100 truncates; the rotation is about the z axis.
                Matrix.setRotateM(mat, 0, 360 * progress / 100, 0, 0 ,1);
                final var adj21 = (MatrixAdjustType) adjust;
                adj21.matrix = mat;
                // The matrix is stored on the filter and also queued as a task together with the
                // filter's index.
                adj21.queueTask(new RotationTask(adj21, adj21.index, mat, 2));
                break;
            case 24:
                final var adj24 = (BrightnessAdjustType) adjust;
                adj24.update(adj24.value = toRange(progress, -4, 4), adj24.other);
                break;
            case 22:
                final var adj22 = (ContrastAdjustType) adjust;
                adj22.update(adj22.value = toRange(progress, 0, 2), adj22.other);
                break;
            case 23:
                final var adj23 = (SaturationAdjustType) adjust;
                adj23.update(adj23.value = toRange(progress, 0, 2), adj23.other);
                break;
            case 25:
                final var adj25 = (LevelsAdjustType) adjust;
                final float level = toRange(progress, 0, 5);
                ((SingleValueAdjustType) adj25.steps.get(1)).setValue(level);
                break;
            case 28:
                final var adj28 = (FadeAdjustType) adjust;
                adj28.update(adj28.value = toRange(progress, 0, 2), adj28.other);
                break;
            case 27:
                final var adj27 = (TintAdjustType) adjust;
                adj27.update(adj27.value = toRange(progress, 0, 1), adj27.other);
                break;
            case 3:
                final var adj3 = (VignetteAdjustType) adjust;
                // Each weight uses a smaller share of progress with integer division: progress 90
                // feeds 90, 45 and 30 into toRange.
                final float[] weights = adj3.weights = new float[] {toRange(progress, 0, 1),
                        toRange(progress / 2, 0, 1),
                        toRange(progress / 3, 0, 1)};
                adj3.updateArray(adj3.location, weights);
                break;
            case 2:
                final var adj2 = (ColorAdjustType) adjust;
                adj2.update(adj2.value = toRange(progress, 0, 1), adj2.other);
                // Colour writes two parameters from the same progress, the second over -1..1
                // instead of 0..1.
                adj2.update(adj2.value2 = toRange(progress, -1, 1), adj2.other2);
                break;
            case 5:
                final var adj5 = (GrainAdjustType) adjust;
                // Grain gets a setValue over 0..0.06 and then a parameter over 0..0.006, in that
                // order, from the same progress.
                adj5.setValue(toRange(progress, 0, 0.06f));
                adj5.update(adj5.value = toRange(progress, 0, 0.006f), adj5.other);
                break;
            case 12:
                final var adj12 = (TintMixAdjustType) adjust;
                // Both tint-mix parameters get identical values because they use the same progress
                // and bounds.
                adj12.update(adj12.value = toRange(progress, -0.3f, 0.3f), adj12.other);
                adj12.update(adj12.value2 = toRange(progress, -0.3f, 0.3f), adj12.other2);
                break;
            case 11:
                final var adj11 = (SplitToneAdjustType) adjust;
                adj11.update(adj11.value = toRange(progress, 0, 1), adj11.other);
                break;
            case 13:
                final var adj13 = (ColorBalanceAdjustType) adjust;
                adj13.update(adj13.value = toRange(progress, 0, 1), adj13.other);
                adj13.update(adj13.value2 = toRange(progress, 0, 1), adj13.other2);
                break;
            case 10:
                ((ProcessStep) adjust).setValue(toRange(progress, 0, 1));
                break;
            default:
                // The kernel is fixed and does not depend on progress: it is the 3x3 Sobel
                // horizontal-gradient kernel, stored on the filter and queued with the filter's
                // size.
                final var adj29 = (ConvolutionAdjustType) adjust;
                final float[] kernel = adj29.kernel = new float[] {
                        -1, 0, 1,
                        -2, 0, 2,
                        -1, 0, 1
                };
                adj29.queueTask(new KernelTask(adj29, adj29.size, kernel, 1));
                break;
        }
    }
}
