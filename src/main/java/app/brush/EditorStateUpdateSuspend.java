/*
 * Applies one EditorPanelStateHolder update to the main view model and the editor view model.
 * create stores the update in value, and invokeSuspend reads it back. It first copies the status
 * into the main model's status flow, and the saved path if there is one. It then takes one of
 * three branches: push the current state onto history and adopt the new bitmaps, reset history and
 * adopt them, or merge bitmap, mask and crop separately. Every flow write uses a
 * getValue/compareAndSet loop, so a concurrent writer makes the loop retry on the newer value
 * instead of having it overwritten by a stale copy.
 */
package app.brush;

import databinding.FragmentRemoveBackgroundMainEditorBinding;
import app.editor.bindings.TaggedHolder;

import app.removebg.EditorPanelStateHolder;

import android.graphics.Bitmap;

import java.util.Stack;


import events.ExportErrorEvent;

import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.Unit;

import Wb.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import o6.l_2;

public final class EditorStateUpdateSuspend extends SuspendLambda implements Function2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    /**
     * Holds the update passed to create. invokeSuspend casts it to EditorPanelStateHolder, so
     * create must only receive that type.
     */
    public Object value;

    public EditorStateUpdateSuspend(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditorStateUpdateSuspend editorStateUpdateSuspend = new EditorStateUpdateSuspend(this.fragment, continuation);
        editorStateUpdateSuspend.value = obj;
        return editorStateUpdateSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditorStateUpdateSuspend editorStateUpdateSuspend = (EditorStateUpdateSuspend) create((EditorPanelStateHolder) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        editorStateUpdateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.flow.MutableStateFlow mutableState;
        Object value2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.z(obj);
        EditorPanelStateHolder update = (EditorPanelStateHolder) this.value;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        RemoveBgViewModel mainVM = removeBackgroundMainEditorFragment.getMainViewModel();
        ExportErrorEvent exportErrorEvent = update.status;
        // The status is replaced unconditionally, null included, so an update with a null status
        // clears any earlier one.
        do {
            mutableState = mainVM.status;
            value2 = mutableState.getValue();
        } while (!mutableState.compareAndSet(value2, exportErrorEvent));
        String savedPath = update.savedPath;
        // savedPath is only overwritten when the update carries one; a null path keeps the earlier
        // value.
        if (savedPath != null) {
            mainVM = removeBackgroundMainEditorFragment.getMainViewModel();
            mainVM.savedPath = savedPath;
        }
        Unit unit = Unit.INSTANCE;
        Bitmap bitmap = update.bitmap;
        Bitmap maskBitmap = update.maskBitmap;
        boolean pushHistory = update.pushHistory;
        if (pushHistory) {
            // Store the current state in the history before taking over the new bitmaps.
            RemoveBgViewModel mainVM2 = removeBackgroundMainEditorFragment.getMainViewModel();
            // Nothing is pushed unless both bitmaps are present. If either is null, history and
            // bitmaps stay as they are, but the panel's uiState is still rewritten below.
            if (!(bitmap == null || maskBitmap == null)) {
                // createSnapshot(false) takes the current brush undo stack and an empty redo
                // stack. It must run before the copy below replaces the editor state, otherwise
                // the snapshot would record the new paths instead of the old ones.
                EditorParams editorParams = mainVM2.createSnapshot(false);
                mainVM2.history.push(editorParams);
                // The brush stacks now belong to the pushed entry, so the fields are cleared for
                // the next step.
                mainVM2.undo = null;
                mainVM2.redo = null;
                kotlinx.coroutines.flow.MutableStateFlow mutableState2 = mainVM2.editorState;
                Object value3;
                do {
                    value3 = mutableState2.getValue();
                } while (!mutableState2.compareAndSet(value3, MainEditorUiModel.copy((MainEditorUiModel) value3, bitmap, maskBitmap, update.cropRect, update.editingBitmapPath, update.maskBitmapPath, null, null, false, 224)));
            }
            // Whether or not bitmaps were taken over, the editor view model's uiState is rewritten
            // through EditorPanelStateHolder.copy with null and false arguments and mask 511. The
            // reset branch uses 767 instead.
            kotlinx.coroutines.flow.MutableStateFlow mutableState3 = removeBackgroundMainEditorFragment.getEditorViewModel().uiState;
            Object value4;
            do {
                value4 = mutableState3.getValue();
            } while (!mutableState3.compareAndSet(value4, EditorPanelStateHolder.copy((EditorPanelStateHolder) value4, null, null, null, null, null, null, null, null, false, false, 511)));
            return unit;
        } else if (update.resetHistory) {
            RemoveBgViewModel mainVM3 = removeBackgroundMainEditorFragment.getMainViewModel();
            // history is a TaggedHolder whose first and second fields are cast to Stack here.
            TaggedHolder taggedHolder = mainVM3.history;
            ((Stack) taggedHolder.first).clear();
            ((Stack) taggedHolder.second).clear();
            mainVM3.undo = null;
            mainVM3.redo = null;
            kotlinx.coroutines.flow.MutableStateFlow mutableState2 = mainVM3.editorState;
            Object value3;
            do {
                value3 = mutableState2.getValue();
            } while (!mutableState2.compareAndSet(value3, MainEditorUiModel.copy((MainEditorUiModel) value3, update.bitmap, update.maskBitmap, null, update.editingBitmapPath, update.maskBitmapPath, null, null, false, 224)));
            // The binding can be null. In that case only the view-model history is cleared, and
            // the editor view's own stacks stay as they were.
            FragmentRemoveBackgroundMainEditorBinding editorBinding = removeBackgroundMainEditorFragment.binding;
            if (editorBinding != null) {
                ((RemoveBackgroundEditorView) editorBinding.editorView).setHistory(new Stack(), new Stack());
            }
            kotlinx.coroutines.flow.MutableStateFlow mutableState3 = removeBackgroundMainEditorFragment.getEditorViewModel().uiState;
            Object value4;
            do {
                value4 = mutableState3.getValue();
            } while (!mutableState3.compareAndSet(value4, EditorPanelStateHolder.copy((EditorPanelStateHolder) value4, null, null, null, null, null, null, null, null, false, false, 767)));
            return unit;
        } else {
            // Neither flag is set, so bitmap, mask and crop rect are merged in separate
            // compareAndSet loops, each with its own mask value. A null bitmap or mask skips its
            // loop entirely.
            if (bitmap != null) {
                RemoveBgViewModel mainVM4 = removeBackgroundMainEditorFragment.getMainViewModel();
                kotlinx.coroutines.flow.MutableStateFlow mutableState2 = mainVM4.editorState;
                Object value3;
                do {
                    value3 = mutableState2.getValue();
                } while (!mutableState2.compareAndSet(value3, MainEditorUiModel.copy((MainEditorUiModel) value3, bitmap, null, null, update.editingBitmapPath, null, null, null, false, 246)));
            }
            if (maskBitmap != null) {
                RemoveBgViewModel mainVM5 = removeBackgroundMainEditorFragment.getMainViewModel();
                kotlinx.coroutines.flow.MutableStateFlow mutableState2 = mainVM5.editorState;
                Object value3;
                do {
                    value3 = mutableState2.getValue();
                } while (!mutableState2.compareAndSet(value3, MainEditorUiModel.copy((MainEditorUiModel) value3, null, maskBitmap, null, null, update.maskBitmapPath, null, null, false, 237)));
            }
            // Unlike the two loops above, this one has no null check, so the update's cropRect is
            // passed to copy on every merge.
            kotlinx.coroutines.flow.MutableStateFlow mutableState4 = removeBackgroundMainEditorFragment.getMainViewModel().editorState;
            Object value5;
            do {
                value5 = mutableState4.getValue();
            } while (!mutableState4.compareAndSet(value5, MainEditorUiModel.copy((MainEditorUiModel) value5, null, null, update.cropRect, null, null, null, null, false, 251)));
            return unit;
        }
    }
}
