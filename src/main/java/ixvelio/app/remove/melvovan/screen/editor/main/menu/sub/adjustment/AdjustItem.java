/*
 * Holds one slider entry of the editor's adjust menu: its id, resource ids, value range and
 * current value, plus a listener that turns slider values into filter parameters. The constructor
 * picks that listener from the runtime type of the filter it is given, pairing it with a kind
 * number that selects the branch inside AdjustmentValueSetter or CurveAdjustmentValueSetter.
 * Later, setProgress (or updateValue) stores the raw value, rescales it to a 0 to 100 progress and
 * hands that to the listener, which writes the filter.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import sliders.PassportAdjustListener;

import filters.AdjustType;
import filters.BlueShiftAdjustType;
import filters.BlurAdjustType;
import filters.BrightnessAdjustType;
import filters.ClarityAdjustType;
import filters.ColorAdjustType;
import filters.ColorBalanceAdjustType;
import filters.ContrastAdjustType;
import filters.ConvolutionAdjustType;
import filters.CurveAdjustType;
import filters.DehazeAdjustType;
import filters.DualCurveAdjustType;
import filters.ExposureAdjustType;
import filters.FadeAdjustType;
import filters.GrainAdjustType;
import filters.HighlightsAdjustType;
import filters.HueAdjustType;
import filters.LevelsAdjustType;
import filters.MatrixAdjustType;
import filters.NoiseAdjustType;
import filters.ProcessStep;
import filters.RotateAdjustType;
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
import filters.WarmthAdjustType;
import filters.WhiteBalanceAdjustType;

public final class AdjustItem {
    /**
     * origin is set to 0 in the constructor and never changes; defaultValue also seeds value.
     */
    public final float defaultValue, origin;
    public final int position;
    public final int category;
    public final float minValue;
    public final float maxValue;
    public final String name;
    /**
     * The only mutable field; it holds the raw slider value, in minValue..maxValue units, last
     * passed to setProgress.
     */
    public float value;
    /**
     * Null when the filter matches none of the listed classes (or is null), in which case
     * setProgress only records the value.
     */
    public final PassportAdjustListener adjustment;

    // Bits 0x10, 0x20 and 0x40 of mask mark omitted arguments that take their default values.
    public AdjustItem(String name, AdjustType adjust, int category, int position, float maxValue, float defaultValue, int mask) {
        // Example: mask 0x70 gives maxValue 100, defaultValue 0 and minValue -100 whatever was
        // passed for them; mask 0 keeps the passed maxValue and defaultValue and sets minValue to
        // 0, since minValue has no argument of its own.
        if ((mask & 32) != 0) {
            maxValue = 100f;
        }
        if ((mask & 64) != 0) {
            defaultValue = 0f;
        }
        float minVal = (mask & 16) != 0 ? -100f : 0f;
        // The chain tests types in order and the first match wins, so a class that extends another
        // listed class must be tested above it. Kind numbers belong to the setter class they are
        // paired with: CurveAdjustmentValueSetter uses 0 to 3 for curve, blue-shift, dual-curve
        // and warmth, while AdjustmentValueSetter has its own numbering, where for instance 2
        // means colour and 3 means vignette.
        adjustment = adjust instanceof BrightnessAdjustType
                ? new AdjustmentValueSetter((BrightnessAdjustType) adjust, 24)
                : adjust instanceof SaturationAdjustType ? new AdjustmentValueSetter((SaturationAdjustType) adjust, 23)
                : adjust instanceof HighlightsAdjustType ? new AdjustmentValueSetter((HighlightsAdjustType) adjust, 4)
                : adjust instanceof SoftnessAdjustType ? new AdjustmentValueSetter((SoftnessAdjustType) adjust, 9)
                : adjust instanceof ShadowsAdjustType ? new AdjustmentValueSetter((ShadowsAdjustType) adjust, 1)
                : adjust instanceof LevelsAdjustType ? new AdjustmentValueSetter((LevelsAdjustType) adjust, 25)
                : adjust instanceof CurveAdjustType ? new CurveAdjustmentValueSetter((CurveAdjustType) adjust, 0)
                : adjust instanceof BlurAdjustType ? new AdjustmentValueSetter((BlurAdjustType) adjust, 6)
                : adjust instanceof ConvolutionAdjustType ? new AdjustmentValueSetter((ConvolutionAdjustType) adjust, 29)
                : adjust instanceof SingleValueAdjustType ? new AdjustmentValueSetter((SingleValueAdjustType) adjust, 8)
                : adjust instanceof RotateAdjustType ? new AdjustmentValueSetter((RotateAdjustType) adjust, 14)
                : adjust instanceof NoiseAdjustType ? new AdjustmentValueSetter((NoiseAdjustType) adjust, 19)
                : adjust instanceof SharpenAdjustType ? new AdjustmentValueSetter((SharpenAdjustType) adjust, 18)
                : adjust instanceof ContrastAdjustType ? new AdjustmentValueSetter((ContrastAdjustType) adjust, 22)
                : adjust instanceof TemperatureAdjustType ? new AdjustmentValueSetter((TemperatureAdjustType) adjust, 7)
                : adjust instanceof ColorBalanceAdjustType ? new AdjustmentValueSetter((ColorBalanceAdjustType) adjust, 13)
                : adjust instanceof DehazeAdjustType ? new AdjustmentValueSetter((DehazeAdjustType) adjust, 17)
                : adjust instanceof WhiteBalanceAdjustType ? new AdjustmentValueSetter((WhiteBalanceAdjustType) adjust, 20)
                : adjust instanceof WarmthAdjustType ? new CurveAdjustmentValueSetter((WarmthAdjustType) adjust, 3)
                : adjust instanceof DualCurveAdjustType ? new CurveAdjustmentValueSetter((DualCurveAdjustType) adjust, 2)
                : adjust instanceof ClarityAdjustType ? new AdjustmentValueSetter((ClarityAdjustType) adjust, 16)
                : adjust instanceof ProcessStep ? new AdjustmentValueSetter((ProcessStep) adjust, 10)
                : adjust instanceof GrainAdjustType ? new AdjustmentValueSetter((GrainAdjustType) adjust, 5)
                : adjust instanceof ColorAdjustType ? new AdjustmentValueSetter((ColorAdjustType) adjust, 2)
                : adjust instanceof SplitToneAdjustType ? new AdjustmentValueSetter((SplitToneAdjustType) adjust, 11)
                : adjust instanceof TintMixAdjustType ? new AdjustmentValueSetter((TintMixAdjustType) adjust, 12)
                : adjust instanceof TintAdjustType ? new AdjustmentValueSetter((TintAdjustType) adjust, 27)
                : adjust instanceof FadeAdjustType ? new AdjustmentValueSetter((FadeAdjustType) adjust, 28)
                : adjust instanceof VignetteAdjustType ? new AdjustmentValueSetter((VignetteAdjustType) adjust, 3)
                : adjust instanceof VibranceAdjustType ? new AdjustmentValueSetter((VibranceAdjustType) adjust, 15)
                : adjust instanceof ExposureAdjustType ? new AdjustmentValueSetter((ExposureAdjustType) adjust, 0)
                : adjust instanceof MatrixAdjustType ? new AdjustmentValueSetter((MatrixAdjustType) adjust, 21)
                : adjust instanceof HueAdjustType ? new AdjustmentValueSetter((HueAdjustType) adjust, 26)
                : adjust instanceof BlueShiftAdjustType ? new CurveAdjustmentValueSetter((BlueShiftAdjustType) adjust, 1)
                : null;
        this.name = name;
        this.category = category;
        this.position = position;
        this.minValue = minVal;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.origin = 0;
        this.value = defaultValue;
    }

    /** The adjustment's id (its name), as a layer's adjusts record it. */
    public final String getId() {
        return name;
    }

    /** The menu title's string resource (held in category). */
    public final int getTitleRes() {
        return category;
    }

    /** The menu icon's drawable resource (held in position). */
    public final int getIconRes() {
        return position;
    }

    /** Sets a new value from the adjust menu (see setProgress). */
    public final void updateValue(float newValue) {
        setProgress(newValue);
    }

    /**
     * Keeps value in step with what the filter receives; call this rather than assigning value
     * directly, which would leave the filter unchanged.
     */
    public final void setProgress(float newValue) {
        value = newValue;
        // Maps value linearly onto 0..100 and truncates toward zero: with minValue -100 and
        // maxValue 100, a value of 0 gives (100 / 200) * 100 = 50, and 37.5 gives 68. Values
        // outside the range are passed on as progress below 0 or above 100 without clamping.
        int progress = (int) (((newValue - minValue) / (maxValue - minValue)) * 100);
        if (adjustment != null) {
            adjustment.apply(progress);
        }
    }

}
