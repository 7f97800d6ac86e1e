/*
 * Collects boolean values into the expression view model's UI state. Each value gets its own
 * instance through create, which stores the value in flag. invoke then runs invokeSuspend at once,
 * without suspending, and returns Unit. invokeSuspend writes a copy of the current state carrying
 * the flag into _uiState.
 */
package ixvelio.app.remove.screen.expression;

import flow.MutableState;

import suspending.SuspendLambdaBase;
import functions.BrushSizeCallback;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import utils.CoroutineUtils;

public final class ExpressionFlagUpdater extends SuspendLambdaBase implements BrushSizeCallback {
    public boolean flag;
    public final AiExpressionViewModel viewModel;

    public ExpressionFlagUpdater(AiExpressionViewModel aiExpressionViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = aiExpressionViewModel;
    }

    /** The collector handed to the preference flow; each emission starts a copy of it. */
    public ExpressionFlagUpdater(AiExpressionViewModel aiExpressionViewModel) {
        this(aiExpressionViewModel, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ExpressionFlagUpdater updater = new ExpressionFlagUpdater(this.viewModel, continuation2);
        updater.flag = ((Boolean) obj).booleanValue();
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = Boolean.valueOf(((Boolean) obj).booleanValue());
        ExpressionFlagUpdater updater = (ExpressionFlagUpdater) create(bool, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any state is touched.
        CoroutineUtils.throwOnFailure(obj);
        boolean flag = this.flag;
        MutableState mutableState = viewModel._uiState;
        // Compare-and-set retry: if another writer changes the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer value, so that writer's changes are
        // not lost.
        while (true) {
            Object value = mutableState.getValue();
            if (mutableState.compareAndSet(value, AiExpressionUiState.copy$default((AiExpressionUiState) value, flag, null, null, null, null, null, null, false, false, null, false, 2046))) {
                return Unit.INSTANCE;
            }
        }
    }
}
