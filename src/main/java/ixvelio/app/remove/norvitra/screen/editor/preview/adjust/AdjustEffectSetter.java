/*
 * Turns a progress value into parameter updates for one filter object. The constructor stores the
 * filter as the superclass target plus a mode; onProgress switches on that mode, casts the target
 * to the type the case expects, passes progress to mapProgress with that case's lower and upper
 * bounds, stores the result in the filter's field and pushes it to the filter's stored location
 * with setFloat. Some cases set two values from one progress, some call the filter's own setValue,
 * and two queue work with runOnDraw. PassportAdjustItem chooses the mode from the filter's runtime
 * type, so a mismatched mode throws ClassCastException.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import slider.PassportAdjustListener;

import filter.AdjustType;
import filter.EditorUiState;
import filter.KernelApplier;

import android.opengl.Matrix;

import androidx.datastore.preferences.protobuf.Z_2;

public final class AdjustEffectSetter
        extends PassportAdjustListener {
    // selects which filter type the progress is applied to
    public final int mode;

    public AdjustEffectSetter(AdjustType adjustType, int mode) {
        super(adjustType, 1);
        this.mode = mode;
    }

    @Override
    public final void onProgress(int progress) {
        // The target is read once and each case casts it to its own type, so the cast, not the
        // switch, is where a wrong pairing of mode and filter fails.
        AdjustType adjustType = this.target;
        switch (mode) {
            case 0: {
                filter.BlurType blurType = (filter.BlurType) adjustType;

                // Most cases differ only in their mapProgress bounds, here 0 and 15; writing the
                // field first keeps the filter's stored value in step with what setFloat pushes.
                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 15.0f);
                blurType.value = value;
                int location = blurType.valueLocation;

                blurType.setFloat(value, location);
                return;
            }
            case 1: {
                filter.AdjustListener adjustListener = (filter.AdjustListener) adjustType;

                // These bounds straddle zero, unlike the cases whose lower bound is 0.
                float value = PassportAdjustListener.mapProgress(progress, -0.3f, 0.3f);
                adjustListener.value = value;
                int location = adjustListener.valueLocation;

                adjustListener.setFloat(value, location);
                return;
            }
            case 2: {
                filter.SplashNavigateState splashNavigateState = (filter.SplashNavigateState) adjustType;
                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                splashNavigateState.value = value;
                int location = splashNavigateState.valueLocation;

                splashNavigateState.setFloat(value, location);

                // A second cast of the same target; both values come from the same progress, but
                // with bounds 0 to 1 and -1 to 1, so they move together over ranges of different
                // width.
                filter.SplashNavigateState splashNavigateState2 = (filter.SplashNavigateState) adjustType;

                float secondValue = PassportAdjustListener.mapProgress(progress, -1.0f, 1.0f);
                splashNavigateState2.secondValue = secondValue;
                int secondLocation = splashNavigateState2.secondValueLocation;

                splashNavigateState2.setFloat(secondValue, secondLocation);
                return;
            }
            case 3: {
                EditorUiState editorUiState = (EditorUiState) adjustType;
                // Three components are derived from progress, progress / 2 and progress / 3 with
                // integer division: progress 50 gives inputs 50, 25 and 16, and progress 100 gives
                // 100, 50 and 33.
                editorUiState.values = new float[]{PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f), PassportAdjustListener.mapProgress(progress / 2, 0.0f, 1.0f), PassportAdjustListener.mapProgress(progress / 3, 0.0f, 1.0f)};
                int location = editorUiState.valuesLocation;
                // A fresh array is assigned on each call, so the array handed to setFloatVec3 is
                // never one an earlier call passed.
                float[] values = editorUiState.values;

                editorUiState.setFloatVec3(location, values);
                return;
            }
            case 4: {
                filter.PremiumDialogCallback premiumDialogCallback = (filter.PremiumDialogCallback) adjustType;

                // Bounds 0 to 2, shared with cases 22, 23 and 28.
                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 2.0f);
                premiumDialogCallback.value = value;
                int location = premiumDialogCallback.valueLocation;

                premiumDialogCallback.setFloat(value, location);
                return;
            }
            case 5: {
                filter.NoiseType noiseType = (filter.NoiseType) adjustType;

                // The first value goes through the filter's own setValue instead of a field write
                // plus setFloat; the second is written directly, with an upper bound a tenth of
                // the first.
                noiseType.setValue(PassportAdjustListener.mapProgress(progress, 0.0f, 0.06f));

                filter.NoiseType noiseType2 = (filter.NoiseType) adjustType;

                float secondValue = PassportAdjustListener.mapProgress(progress, 0.0f, 0.006f);
                noiseType2.secondValue = secondValue;
                int secondLocation = noiseType2.secondValueLocation;

                noiseType2.setFloat(secondValue, secondLocation);
                return;
            }
            case 6: {
                filter.GrainType grainType = (filter.GrainType) adjustType;
                // Like cases 8, 10, 14 and 15, this hands the value to the filter's own setValue
                // rather than writing a field and a location here.
                grainType.setValue(PassportAdjustListener.mapProgress(progress, 0.0f, 4.0f));
                return;
            }
            case 7: {
                filter.EditRepository contrastType = (filter.EditRepository) adjustType;

                // Bounds -10 to 10, the widest signed range in this switch.
                float value = PassportAdjustListener.mapProgress(progress, -10.0f, 10.0f);
                contrastType.value = value;
                int location = contrastType.valueLocation;

                contrastType.setFloat(value, location);
                return;
            }
            case 8: {
                filter.StartProcessingBlock processingBlock = (filter.StartProcessingBlock) adjustType;
                // Same filter type and bounds (0 to 5) as case 25, which reaches that filter
                // through a dispatcher's filter list instead.
                processingBlock.setValue(PassportAdjustListener.mapProgress(progress, 0.0f, 5.0f));
                return;
            }
            case 9: {
                filter.ErrorKind errorKind = (filter.ErrorKind) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 3.0f);
                errorKind.value = value;
                int location = errorKind.valueLocation;

                errorKind.setFloat(value, location);
                return;
            }
            case 10: {
                filter.ProcessStep pictureBackgroundType = (filter.ProcessStep) adjustType;
                pictureBackgroundType.setValue(PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f));
                return;
            }
            case 11: {
                filter.VignetteType vignetteType = (filter.VignetteType) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                vignetteType.value = value;
                int location = vignetteType.valueLocation;

                vignetteType.setFloat(value, location);
                return;
            }
            case 12: {
                filter.ColorBalanceType balanceType = (filter.ColorBalanceType) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, -0.3f, 0.3f);
                balanceType.value = value;
                int location = balanceType.valueLocation;

                balanceType.setFloat(value, location);

                // Both values come from identical mapProgress calls on the same progress, so the
                // two locations are fed by the same computation.
                filter.ColorBalanceType balanceType2 = (filter.ColorBalanceType) adjustType;

                float secondValue = PassportAdjustListener.mapProgress(progress, -0.3f, 0.3f);
                balanceType2.secondValue = secondValue;
                int secondLocation = balanceType2.secondValueLocation;

                balanceType2.setFloat(secondValue, secondLocation);
                return;
            }
            case 13: {
                filter.PremiumPlanViewModel premiumPlanViewModel = (filter.PremiumPlanViewModel) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                premiumPlanViewModel.value = value;
                int location = premiumPlanViewModel.valueLocation;

                premiumPlanViewModel.setFloat(value, location);

                // As in case 12, both values come from identical mapProgress calls.
                filter.PremiumPlanViewModel premiumPlanViewModel2 = (filter.PremiumPlanViewModel) adjustType;

                float secondValue = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                premiumPlanViewModel2.secondValue = secondValue;
                int secondLocation = premiumPlanViewModel2.secondValueLocation;

                premiumPlanViewModel2.setFloat(secondValue, secondLocation);
                return;
            }
            case 14: {
                filter.ScaleType scaleType = (filter.ScaleType) adjustType;
                // Upper bound 360, the largest in this switch.
                scaleType.setValue(PassportAdjustListener.mapProgress(progress, 0.0f, 360.0f));
                return;
            }
            case 15: {
                filter.ExpressionViewModel expressionViewModel = (filter.ExpressionViewModel) adjustType;
                expressionViewModel.setValue(PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f));
                return;
            }
            case 16: {
                filter.BrightnessType brightnessType = (filter.BrightnessType) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                brightnessType.value = value;
                int location = brightnessType.valueLocation;

                brightnessType.setFloat(value, location);
                return;
            }
            case 17: {
                filter.FaceCrop faceCrop = (filter.FaceCrop) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                faceCrop.value = value;
                int location = faceCrop.valueLocation;

                faceCrop.setFloat(value, location);
                return;
            }
            case 18: {
                filter.SkyWizardViewModel skyWizardViewModel = (filter.SkyWizardViewModel) adjustType;

                // Lower bound 1 rather than 0, the only case here whose range starts above zero.
                float value = PassportAdjustListener.mapProgress(progress, 1.0f, 100.0f);
                skyWizardViewModel.value = value;
                int location = skyWizardViewModel.valueLocation;

                skyWizardViewModel.setFloat(value, location);
                return;
            }
            case 19: {
                filter.SaturationType saturationType = (filter.SaturationType) adjustType;

                // Unlike the neighbouring cases, the value comes from Z_2.e with arguments 49,
                // progress, 100 and 1 rather than from mapProgress.
                float value = Z_2.e(49, progress, 100, 1);
                saturationType.value = value;
                int location = saturationType.valueLocation;

                saturationType.setFloat(value, location);
                return;
            }
            case 20: {
                filter.EditorViewModel editorViewModel = (filter.EditorViewModel) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                editorViewModel.value = value;
                int location = editorViewModel.valueLocation;

                editorViewModel.setFloat(value, location);
                return;
            }
            case 21: {
                float[] matrix = new float[16];
                // Integer arithmetic before the cast truncates: progress 50 gives 18000 / 100 =
                // 180 degrees, and progress 33 gives 11880 / 100 = 118 rather than 118.8.
                float angle = (float) ((progress * 360) / 100);
                // The axis is (0, 0, 1), so the 4x4 matrix is a rotation about z only, that is,
                // within the x-y plane.
                Matrix.setRotateM(matrix, 0, angle, 0.0f, 0.0f, 1.0f);
                filter.ClickListener clickListener = (filter.ClickListener) adjustType;
                clickListener.matrix = matrix;
                final int location = clickListener.matrixLocation;
                // Only the matrix field is set now; the rest is queued with runOnDraw as an
                // ImageLoader capturing the filter, location, matrix and 2, instead of being
                // pushed immediately.
                clickListener.runOnDraw(new filter.ImageLoader(clickListener, location, matrix, 2));
                return;
            }
            case 22: {
                filter.AccessibilityDelegate accessibilityDelegate = (filter.AccessibilityDelegate) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 2.0f);
                accessibilityDelegate.value = value;
                int location = accessibilityDelegate.valueLocation;

                accessibilityDelegate.setFloat(value, location);
                return;
            }
            case 23: {
                filter.PickerUiState pickerUiState = (filter.PickerUiState) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 2.0f);
                pickerUiState.value = value;
                int location = pickerUiState.valueLocation;

                pickerUiState.setFloat(value, location);
                return;
            }
            case 24: {
                filter.ExposureType exposureType = (filter.ExposureType) adjustType;

                // Bounds -4 to 4, signed like cases 1, 7, 12 and the second value of case 2.
                float value = PassportAdjustListener.mapProgress(progress, -4.0f, 4.0f);
                exposureType.value = value;
                int location = exposureType.valueLocation;

                exposureType.setFloat(value, location);
                return;
            }
            case 25: {
                filter.IoDispatcher ioDispatcher = (filter.IoDispatcher) adjustType;
                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 5.0f);
                // The value goes to the second entry of the dispatcher's filters list, so that
                // list needs at least two entries and a StartProcessingBlock at index 1, otherwise
                // get or the cast throws.
                filter.StartProcessingBlock processingBlock = (filter.StartProcessingBlock) ioDispatcher.filters.get(1);
                processingBlock.setValue(value);
                return;
            }
            case 26: {
                filter.TintType contrastType2 = (filter.TintType) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                contrastType2.value = value;
                int location = contrastType2.valueLocation;

                contrastType2.setFloat(value, location);
                return;
            }
            case 27: {
                filter.AiExpressionViewModel aiExpressionViewModel = (filter.AiExpressionViewModel) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 1.0f);
                aiExpressionViewModel.value = value;
                int location = aiExpressionViewModel.valueLocation;

                aiExpressionViewModel.setFloat(value, location);
                return;
            }
            case 28: {
                filter.PremiumPlanCatalog premiumPlanCatalog = (filter.PremiumPlanCatalog) adjustType;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 2.0f);
                premiumPlanCatalog.value = value;
                int location = premiumPlanCatalog.valueLocation;

                premiumPlanCatalog.setFloat(value, location);
                return;
            }
            default: {
                // Reached by any mode outside 0 to 28, including 29 from PassportAdjustItem;
                // progress is ignored and the same nine-entry kernel is set on every call.
                filter.EditorScreenState screenState = (filter.EditorScreenState) adjustType;
                float[] kernel = new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                screenState.kernel = kernel;
                final int location = screenState.kernelLocation;
                // As in case 21, a new array is stored on the field now and the rest is queued
                // with runOnDraw, here via a KernelApplier holding the filter, location, kernel
                // and 1.
                screenState.runOnDraw(new KernelApplier(screenState, location, kernel, 1));
                return;
            }
        }
    }
}
