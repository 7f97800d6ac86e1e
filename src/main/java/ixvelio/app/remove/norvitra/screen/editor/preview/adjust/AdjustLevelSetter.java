/*
 * Maps progress onto filter parameters with its own mode numbering: mode 0 drives a filter reached
 * through a list, 1 and 2 drive the target directly, and every other mode, such as the 3
 * PassportAdjustItem passes, falls to the default case. Its mode values overlap those of
 * AdjustEffectSetter but select different filter types.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import slider.PassportAdjustListener;

import filter.AdjustType;

public final class AdjustLevelSetter
        extends PassportAdjustListener {
    // selects which filter type the progress is applied to
    public final int mode;

    public AdjustLevelSetter(AdjustType adjustType, int mode) {
        super(adjustType, 1);
        this.mode = mode;
    }

    @Override
    public final void onProgress(int progress) {
        switch (mode) {
            case 0: {
                filter.ReplaceLayerImageJob replaceLayerImageJob = (filter.ReplaceLayerImageJob) this.target;

                float value = PassportAdjustListener.mapProgress(progress, 0.0f, 5.0f);
                // Needs the job's filters list to have an entry at index 1.
                filter.StartProcessingBlock startProcessingBlock = (filter.StartProcessingBlock) replaceLayerImageJob.filters.get(1);

                startProcessingBlock.setValue(value);

                filter.ToneCurveType toneCurveType = (filter.ToneCurveType) replaceLayerImageJob.filters.get(1);
                // This write ignores progress, so the tone value stays 0.9 at every slider
                // position.
                toneCurveType.value = 0.9f;
                toneCurveType.setFloat(0.9f, toneCurveType.valueLocation);
                return;
            }
            case 1: {
                filter.HueShiftType hueShiftType = (filter.HueShiftType) this.target;

                hueShiftType.setValue(PassportAdjustListener.mapProgress(progress, -1.2f, 1.2f));
                return;
            }
            case 2: {
                filter.DialogStateCollector dialogStateCollector = (filter.DialogStateCollector) this.target;

                // Progress is inverted before mapping, so progress 100 feeds mapProgress 0 and
                // progress 0 feeds it 100; the second value is the first plus 0.45, so 0.5 gives
                // 0.95.
                float value = PassportAdjustListener.mapProgress(100 - progress, 0.0f, 1.0f);
                float nextToneValue = value + 0.45f;
                dialogStateCollector.value = value;
                dialogStateCollector.setFloat(value, dialogStateCollector.valueLocation);
                dialogStateCollector.secondValue = nextToneValue;
                dialogStateCollector.setFloat(nextToneValue, dialogStateCollector.secondValueLocation);
                return;
            }
            default: {
                filter.BridgeMessage bridgeMessage = (filter.BridgeMessage) this.target;

                bridgeMessage.setValue(PassportAdjustListener.mapProgress(progress, 0.0f, 10000.0f));
                return;
            }
        }
    }
}
