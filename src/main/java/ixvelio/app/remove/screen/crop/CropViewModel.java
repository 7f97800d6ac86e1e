/*
 * View model for the crop screen, built on EditorViewModel: it keeps a history of crop settings,
 * the current CropState as mutable state, and an input image Uri. uiState is a read-only flow
 * built from CropUriFlowBlock and shared in the view model's scope, holding Uri.EMPTY until the
 * block emits.
 */
package ixvelio.app.remove.screen.crop;

import api.AiSkinApi;
import app.billing.BillingManager;
import app.billing.ImageUtils;
import app.remove.compose2.ComposeUtilsKt;
import flow.FlowFactory;
import flow.FlowWrapper;
import flow.MutableState;
import flow.ReadOnlyStateFlow;
import flow.SharingPolicy;
import history.EventBuffer;
import viewmodel.EditorViewModel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.unity3d.services.core.sensorinfo.strings.StringTable;

public final class CropViewModel extends EditorViewModel {
    public final EventBuffer<CropStateValue> history;
    public final MutableState<CropState> state;
    public final ReadOnlyStateFlow uiState;
    /** The picked image the screen was opened with (set by CropActivity from its intent). */
    /** Saves the cropped picture (see CropSaveToUriCoroutine). */
    public final ImageUtils imageUtils;
    /**
     * Starts as Uri.EMPTY, so readers must treat an empty Uri as having no image yet.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Uri> input = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Uri.EMPTY);

    public CropViewModel(ImageUtils imageUtils, BillingManager billingManager, Context context, AiSkinApi galtaVikApi) {
        super(imageUtils, billingManager, context, galtaVikApi);
        this.imageUtils = imageUtils;
        // CropStateUpdater walks this buffer with next and previous to redo and undo crop changes.
        this.history = new EventBuffer(3);
        // The initial state lists the ratios from ComposeUtilsKt.getCropRatios, with every other
        // field left at CropState's defaults.
        this.state = FlowFactory.createState(new CropState(ComposeUtilsKt.getCropRatios()));
        CropUriFlowBlock block = new CropUriFlowBlock(this, null);
        ReadOnlyStateFlow readOnlyStateFlow = FlowFactory.stateIn(new FlowWrapper(block), ViewModelKt.getViewModelScope(this), SharingPolicy.DEFAULT, Uri.EMPTY);
        this.uiState = readOnlyStateFlow;
    }

    @Override
    public final String getKey() {
        // Returns the StringTable key that identifies this editor.
        return StringTable.CROP_KEY;
    }
}
