/*
 * Shows the editor fragment's panel with animation each time it runs. The fragment is captured at
 * construction and handed to every copy that create makes. invoke takes a Unit and a continuation,
 * builds a fresh copy and runs its body at once, so the panel change happens synchronously and
 * invoke returns Unit.
 */
package app.brush;

import kotlin.Unit;

import Wb.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import o6.l_2;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class EditorRefreshSuspend extends SuspendLambda implements Function2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorRefreshSuspend(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditorRefreshSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Whatever invokeSuspend returns is dropped; this invoke always reports Unit.
        EditorRefreshSuspend editorRefreshSuspend = (EditorRefreshSuspend) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        editorRefreshSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.z(obj);
        // Passing true asks for the visible, animated state. The body never suspends, so the
        // COROUTINE_SUSPENDED marker read above is never returned.
        this.fragment.setPanelVisibleAnimated(true);
        return Unit.INSTANCE;
    }
}
