/*
 * A coroutine body run with one RemoveObjectUiState that pushes that state into the activity's
 * views. When the state carries detected objects, it loads them and the selection into the pad
 * view and the Auto AI tool view, then writes a copy back to uiState. After that it updates the
 * object and mask suggestion bubbles, the wire and text masks, the controls, the switch and the
 * brush type. The only state write is that compare-and-set on the view model's uiState; everything
 * else is view updates and one analytics event.
 */
package app.removeobj.ui;

import tools.SuggestionBubble;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.customview.VelvaVelSwitchView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView;

public final class RenderUiStateCoroutine extends Wb.SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The state handed to create, cast back to RemoveObjectUiState when the body runs.
     */
    public Object state;
    public final RemoveObjectActivity activity;

    public RenderUiStateCoroutine(RemoveObjectActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        RenderUiStateCoroutine coroutine = new RenderUiStateCoroutine(activity, completion);
        coroutine.state = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        RenderUiStateCoroutine coroutine = (RenderUiStateCoroutine) create((RemoveObjectUiState) value, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Returns Unit whatever invokeSuspend yields; the body has no suspension point.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.CoroutineUtils.throwOnFailure(result);
        RemoveObjectUiState current = (RemoveObjectUiState) state;
        List objects = current.detectedObjects;
        RemoveObjectActivity activity = this.activity;
        // A null list leaves the pad view, the tool view and their selection as they were, and it
        // also skips the write-back to uiState.
        if (objects != null) {
            int requestCode = RemoveObjectActivity.REQUEST_CODE;
            IxveLioPadView padView = activity.getBinding().padView;
            padView.setObjects(objects);
            List selectedIds = current.selectedMaskIds;
            padView.setSelectedObjects(selectedIds, true);
            AutoAiToolView toolView = activity.getBinding().autoAiToolView;
            ArrayList toolObjects = toolView.objects;
            // The tool view's list and the adapter's items are each cleared and refilled from the
            // same collection, so both end up holding exactly the state's objects.
            toolObjects.clear();
            Collection collection = (Collection) objects;
            toolObjects.addAll(collection);
            adapters.DetectedObjectAdapter adapter = toolView.adapter;
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(collection);
            // The removed and selected flags are taken from the mask-id sets the adapter already
            // holds; the new selection reaches the tool view only afterwards, through
            // setSelectedMaskIds.
            for (DetectObjectModel model : (ArrayList<DetectObjectModel>) adapter.items) {
                model.setRemoved(adapter.removedMaskIds.contains(model.getRequiredMaskId()));
            }
            for (DetectObjectModel model : (ArrayList<DetectObjectModel>) adapter.items) {
                model.setSelected(adapter.selectedMaskIds.contains(model.getRequiredMaskId()));
            }
            // Called only after both flag passes, so the list is refreshed once with the final
            // values.
            adapter.notifyDataSetChanged();
            toolView.refresh();
            toolView.setSelectedMaskIds(kotlin.collections.CollectionsKt.toSet((Iterable) selectedIds), true);
            MutableStateFlow uiState = activity.getViewModel().getUiState();
            // If a concurrent write lands between getValue and compareAndSet, the loop copies the
            // newer state instead of discarding that write.
            Object value;
            // Clear the consumed selection once it has been applied to the views
            while (!uiState.compareAndSet(value = uiState.getValue(),
                    RemoveObjectUiState.copy((RemoveObjectUiState) value, null, kotlin.collections.EmptyList.INSTANCE, false, false, false, false, false, false, 1021))) {}
        }
        SuggestionBubble objectSuggestion = activity.objectSuggestion;
        Boolean bubbleVisible = null;
        if (objectSuggestion != null) {
            View bubbleView = objectSuggestion.view;
            if (bubbleView != null) {
                bubbleVisible = bubbleView.getVisibility() == 0;
            }
            bubbleVisible = kotlin.jvm.internal.Intrinsics.areEqual(bubbleVisible, Boolean.TRUE);
        }
        // bubbleVisible stays null when there is no bubble or no bubble view, and areEqual against
        // TRUE turns that into false. So visible is true only when the view exists and its
        // visibility is 0, which is VISIBLE.
        boolean visible = kotlin.jvm.internal.Intrinsics.areEqual(bubbleVisible, Boolean.TRUE);
        boolean objectsFound = current.objectsFound;
        // The event is logged before setShown runs, so it sees the bubble's visibility from before
        // this state. For example, objectsFound true with the bubble hidden logs once, while the
        // same state arriving with the bubble already visible logs nothing. A null
        // objectSuggestion counts as hidden, so the event still logs.
        if (!visible && objectsFound) {
            kotlin.Pair[] params = new kotlin.Pair[2];
            String sessionId = activity.getSessionId();
            params[0] = new kotlin.Pair("session_id", sessionId);
            params[1] = new kotlin.Pair("suggestion_type", "Object");
            Bundle bundle = com.bumptech.glide.c_2.j(params);
            analytics.Analytics.get().logEvent("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", bundle);
        }
        SuggestionBubble objectBubble = activity.objectSuggestion;
        if (objectBubble != null) {
            // Each bubble is checked for null on its own, so a missing bubble skips only its own
            // update.
            objectBubble.setShown(objectsFound);
        }
        SuggestionBubble maskBubble = activity.maskSuggestion;
        if (maskBubble != null) {
            maskBubble.setShown(current.masksFound);
        }
        String wireMask = current.wireMask;
        // A null mask leaves the pad view's current mask and its visibility untouched. Otherwise
        // the mask is shown exactly when the matching hidden flag is false; the text mask below
        // follows the same rule.
        if (wireMask != null) {
            activity.getBinding().padView.setWireMask(wireMask);
            activity.getBinding().padView.setWireMaskVisibility(!current.wireMaskHidden);
        }
        String textMask = current.textMask;
        if (textMask != null) {
            activity.getBinding().padView.setTextMask(textMask);
            activity.getBinding().padView.setTextMaskVisibility(!current.textMaskHidden);
        }
        activity.updateControls();
        VelvaVelSwitchView velvaVelSwitch = activity.getBinding().velvaVelSwitch;
        boolean velvaVel = current.velvaVel;
        velvaVelSwitch.setVelvaVelChecked(velvaVel);
        // The brush type follows the same flag as the switch: true picks SUPER_ERASE and false
        // picks FREE.
        activity.getBinding().brushTypeView.setType(velvaVel ? BrushType.SUPER_ERASE : BrushType.FREE);
        return kotlin.Unit.INSTANCE;
    }
}
