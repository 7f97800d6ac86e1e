/*
 * Pairs a filter object with the setter that turns progress into its parameters. The constructor
 * resolves maxValue and value against the defaults bit mask, then walks an instanceof chain to
 * pick an AdjustEffectSetter or AdjustLevelSetter and the mode whose case casts the target to that
 * same type. The setter, owner and scale become final fields; value stays writable and offset is
 * fixed at zero.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import slider.PassportAdjustListener;

import filter.AdjustType;

public final class PassportAdjustItem {

    public final float maxValue;
    public final float offset;
    public final float scale;
    public final PassportAdjustListener adjustment;
    public final AdjustOwner owner;
    public float value;

    /**
     * scale and owner are stored as given; only maxValue and value can be replaced by the defaults
     * bits.
     */
    public PassportAdjustItem(String name, AdjustType adjustType, AdjustOwner owner, float scale, float maxValue, float value, int defaults) {
        PassportAdjustListener listener;
        // bits 16 and 32 of defaults mark maxValue and value as omitted
        float resolvedMaxValue = (defaults & 16) != 0 ? 100.0f : maxValue;
        // defaults 48 sets both bits, so the item gets max 100 and value 0 whatever was passed;
        // defaults 16 gives max 100 but keeps the passed value; defaults 0 keeps both.
        float resolvedValue = (defaults & 32) != 0 ? 0.0f : value;
        // The first matching instanceof wins, so if one of these types extends another, the
        // earlier branch decides which setter and mode it gets.
        if (adjustType instanceof filter.ExposureType) {
            listener = new AdjustEffectSetter((filter.ExposureType) adjustType, 24);
        } else if (adjustType instanceof filter.PickerUiState) {
            listener = new AdjustEffectSetter((filter.PickerUiState) adjustType, 23);
        } else if (adjustType instanceof filter.PremiumDialogCallback) {
            listener = new AdjustEffectSetter((filter.PremiumDialogCallback) adjustType, 4);
        } else if (adjustType instanceof filter.ErrorKind) {
            listener = new AdjustEffectSetter((filter.ErrorKind) adjustType, 9);
        } else if (adjustType instanceof filter.AdjustListener) {
            listener = new AdjustEffectSetter((filter.AdjustListener) adjustType, 1);
        } else if (adjustType instanceof filter.IoDispatcher) {
            // Mode 25 writes to index 1 of the dispatcher's filters list rather than to the
            // dispatcher itself.
            listener = new AdjustEffectSetter((filter.IoDispatcher) adjustType, 25);
        } else if (adjustType instanceof filter.ReplaceLayerImageJob) {
            // Mode 0 here is AdjustLevelSetter's list-based case, not AdjustEffectSetter's mode 0,
            // which is used for BlurType further down.
            listener = new AdjustLevelSetter((filter.ReplaceLayerImageJob) adjustType, 0);
        } else if (adjustType instanceof filter.GrainType) {
            listener = new AdjustEffectSetter((filter.GrainType) adjustType, 6);
        } else if (adjustType instanceof filter.EditorScreenState) {
            // 29 has no case of its own in AdjustEffectSetter, so this filter gets the default
            // fixed-kernel case and progress has no effect.
            listener = new AdjustEffectSetter((filter.EditorScreenState) adjustType, 29);
        } else if (adjustType instanceof filter.StartProcessingBlock) {
            listener = new AdjustEffectSetter((filter.StartProcessingBlock) adjustType, 8);
        } else if (adjustType instanceof filter.ScaleType) {
            listener = new AdjustEffectSetter((filter.ScaleType) adjustType, 14);
        } else if (adjustType instanceof filter.SaturationType) {
            listener = new AdjustEffectSetter((filter.SaturationType) adjustType, 19);
        } else if (adjustType instanceof filter.SkyWizardViewModel) {
            listener = new AdjustEffectSetter((filter.SkyWizardViewModel) adjustType, 18);
        } else if (adjustType instanceof filter.AccessibilityDelegate) {
            listener = new AdjustEffectSetter((filter.AccessibilityDelegate) adjustType, 22);
        } else if (adjustType instanceof filter.EditRepository) {
            listener = new AdjustEffectSetter((filter.EditRepository) adjustType, 7);
        } else if (adjustType instanceof filter.PremiumPlanViewModel) {
            listener = new AdjustEffectSetter((filter.PremiumPlanViewModel) adjustType, 13);
        } else if (adjustType instanceof filter.FaceCrop) {
            listener = new AdjustEffectSetter((filter.FaceCrop) adjustType, 17);
        } else if (adjustType instanceof filter.EditorViewModel) {
            listener = new AdjustEffectSetter((filter.EditorViewModel) adjustType, 20);
        } else if (adjustType instanceof filter.BridgeMessage) {
            // 3 falls to AdjustLevelSetter's default case, the only one with bounds 0 to 10000.
            listener = new AdjustLevelSetter((filter.BridgeMessage) adjustType, 3);
        } else if (adjustType instanceof filter.DialogStateCollector) {
            // Mode 2 appears twice in this chain, here and for SplashNavigateState, because the
            // two setter classes number their cases separately.
            listener = new AdjustLevelSetter((filter.DialogStateCollector) adjustType, 2);
        } else if (adjustType instanceof filter.BrightnessType) {
            listener = new AdjustEffectSetter((filter.BrightnessType) adjustType, 16);
        } else if (adjustType instanceof filter.ProcessStep) {
            listener = new AdjustEffectSetter((filter.ProcessStep) adjustType, 10);
        } else if (adjustType instanceof filter.NoiseType) {
            listener = new AdjustEffectSetter((filter.NoiseType) adjustType, 5);
        } else if (adjustType instanceof filter.SplashNavigateState) {
            listener = new AdjustEffectSetter((filter.SplashNavigateState) adjustType, 2);
        } else if (adjustType instanceof filter.VignetteType) {
            listener = new AdjustEffectSetter((filter.VignetteType) adjustType, 11);
        } else if (adjustType instanceof filter.ColorBalanceType) {
            listener = new AdjustEffectSetter((filter.ColorBalanceType) adjustType, 12);
        } else if (adjustType instanceof filter.AiExpressionViewModel) {
            listener = new AdjustEffectSetter((filter.AiExpressionViewModel) adjustType, 27);
        } else if (adjustType instanceof filter.PremiumPlanCatalog) {
            listener = new AdjustEffectSetter((filter.PremiumPlanCatalog) adjustType, 28);
        } else if (adjustType instanceof filter.EditorUiState) {
            // EditorUiState takes the three-component case, which calls setFloatVec3 instead of
            // setFloat.
            listener = new AdjustEffectSetter((filter.EditorUiState) adjustType, 3);
        } else if (adjustType instanceof filter.ExpressionViewModel) {
            listener = new AdjustEffectSetter((filter.ExpressionViewModel) adjustType, 15);
        } else if (adjustType instanceof filter.BlurType) {
            listener = new AdjustEffectSetter((filter.BlurType) adjustType, 0);
        } else if (adjustType instanceof filter.ClickListener) {
            // This is the rotation case, whose matrix is built from whole degrees.
            listener = new AdjustEffectSetter((filter.ClickListener) adjustType, 21);
        } else if (adjustType instanceof filter.TintType) {
            listener = new AdjustEffectSetter((filter.TintType) adjustType, 26);
        } else {
            // Any type not listed, and a null adjustType since instanceof is false for null,
            // leaves adjustment null.
            listener = adjustType instanceof filter.HueShiftType ? new AdjustLevelSetter((filter.HueShiftType) adjustType, 1) : null;
        }
        this.adjustment = listener;
        this.owner = owner;
        this.scale = scale;
        this.maxValue = resolvedMaxValue;
        // Every item starts with offset 0 and, because the field is final, keeps it.
        this.offset = 0.0f;
        this.value = resolvedValue;
    }
}
