/*
 * Refreshes the top bar's undo and redo buttons from the view model's history each time it is
 * invoked. The Unit value it receives carries no data: create ignores it, and invoke runs
 * invokeSuspend straight away and returns Unit.
 */
package ixvelio.app.remove.screen.expression;

import ixvelio.app.remove.customview.EditorTopAppBar;

import suspending.SuspendLambdaBase;
import functions.BrushSizeCallback;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import utils.CoroutineUtils;

public final class ExpressionUndoRedoUpdater extends SuspendLambdaBase implements BrushSizeCallback {
    public final AiExpressionActivity activity;

    public ExpressionUndoRedoUpdater(AiExpressionActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExpressionUndoRedoUpdater(activity, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ExpressionUndoRedoUpdater updater = (ExpressionUndoRedoUpdater) create((Unit) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        AiExpressionActivity activity = this.activity;
        // Both buttons are re-read from canUndo and canRedo on every call, so their enabled state
        // follows the history as it is now. Because this touches views, it has to run on the main
        // thread.
        EditorTopAppBar editorTopAppBar = activity.getBinding().topAppBar;
        editorTopAppBar.setUndoButtonEnabled(activity.getViewModel().undoRedo.canUndo());
        editorTopAppBar.setRedoButtonEnabled(activity.getViewModel().undoRedo.canRedo());
        return Unit.INSTANCE;
    }
}
