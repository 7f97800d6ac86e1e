/*
 * A coroutine body that takes a CoroutineScope and starts four child coroutines in it:
 * UiStateCollector, ProcessingCollector, MessageCollector and EventCollector, all bound to the
 * same activity. It returns as soon as they are launched. create copies the scope into a fresh
 * instance and invoke runs that instance, so each invocation has its own scope field while sharing
 * the activity.
 */
package app.removeobj.ui;

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

public final class ObserveStateCoroutine extends Wb.SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create, and cast to CoroutineScope when the body runs; invoke already casts it,
     * so a value of another type fails there with a ClassCastException.
     */
    public Object scope;
    public final RemoveObjectActivity activity;

    public ObserveStateCoroutine(RemoveObjectActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ObserveStateCoroutine coroutine = new ObserveStateCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ObserveStateCoroutine coroutine = (ObserveStateCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The invokeSuspend result is dropped and Unit returned in its place; the body returns
        // Unit on every path, so nothing is lost.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.CoroutineUtils.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        RemoveObjectActivity activity;
        // All four collectors are children of one scope, so they run side by side and are
        // cancelled together with that scope; this method does not wait for any of them.
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new UiStateCollector(activity = this.activity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ProcessingCollector(activity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new MessageCollector(activity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new EventCollector(activity, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
