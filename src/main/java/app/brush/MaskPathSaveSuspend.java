/*
 * Reacts to a mask path handed in through create. When the path is non-null and the editor has an
 * image path, it navigates to the crop destination with both paths, then clears the main view
 * model's pendingPath. A null mask path, or a missing image path, leaves both navigation and
 * pendingPath untouched. invoke runs the body straight away and returns Unit.
 */
package app.brush;

import app.removebg.EditorPanelStateHolder;

import gb.I1_2;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.Unit;

import Wb.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import o6.l_2;

public final class MaskPathSaveSuspend extends SuspendLambda implements Function2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    /**
     * The String given to create; null means there is nothing to handle.
     */
    public Object value;

    public MaskPathSaveSuspend(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MaskPathSaveSuspend maskPathSaveSuspend = new MaskPathSaveSuspend(this.fragment, continuation);
        maskPathSaveSuspend.value = obj;
        return maskPathSaveSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MaskPathSaveSuspend maskPathSaveSuspend = (MaskPathSaveSuspend) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        maskPathSaveSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.z(obj);
        String maskPath = (String) this.value;
        Unit unit = Unit.INSTANCE;
        if (maskPath != null) {
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            String imagePath = ((EditorPanelStateHolder) removeBackgroundMainEditorFragment.getEditorViewModel().uiState.getValue()).imagePath;
            // Returning here skips the clearing below, so pendingPath keeps its value.
            if (imagePath == null) {
                return unit;
            }
            // Both paths are non-null at this point, so the ToCropArgs constructor's null checks
            // pass. Any failure from navigation is caught and passed to l_2.i, so pendingPath is
            // cleared even when navigation throws.
            try {
                I1_2.P(removeBackgroundMainEditorFragment).navigate(new ToCropArgs(imagePath, maskPath));
            } catch (Throwable th) {
                l_2.i(th);
            }
            // The pending path has been handled; clear it.
            kotlinx.coroutines.flow.MutableStateFlow mutableState = removeBackgroundMainEditorFragment.getMainViewModel().pendingPath;
            Object value;
            do {
                value = mutableState.getValue();
            } while (!mutableState.compareAndSet(value, null));
        }
        return unit;
    }
}
