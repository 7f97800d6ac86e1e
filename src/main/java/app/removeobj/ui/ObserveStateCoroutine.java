package app.removeobj.ui;

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

/**
 * Starts the four screen collectors as siblings in the given scope, so cancelling the scope stops
 * them all together.
 */
public final class ObserveStateCoroutine extends continuations.SuspendLambda implements functions.Function2 {
    public Object scope;
    public final RemoveObjectActivity activity;

    public ObserveStateCoroutine(RemoveObjectActivity activity, coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        ObserveStateCoroutine coroutine = new ObserveStateCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ObserveStateCoroutine coroutine = (ObserveStateCoroutine) create((scopes.CoroutineScope) value, (coroutines.Continuation) completion);
        lang.Unit unit = lang.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultChecks.throwOnFailure(result);
        scopes.CoroutineScope coroutineScope = (scopes.CoroutineScope) scope;
        RemoveObjectActivity activity;
        // Launch returns at once; each collector runs independently, and this coroutine completes
        // right after starting them.
        scopes.Builders.launch(coroutineScope, null, null, new UiStateCollector(activity = this.activity, null), 3);
        scopes.Builders.launch(coroutineScope, null, null, new ProcessingCollector(activity, null), 3);
        scopes.Builders.launch(coroutineScope, null, null, new MessageCollector(activity, null), 3);
        scopes.Builders.launch(coroutineScope, null, null, new EventCollector(activity, null), 3);
        return lang.Unit.INSTANCE;
    }
}
