/*
 * A two-argument suspend lambda bound to a BaseActivity. invoke makes a fresh copy through create,
 * storing the CoroutineScope it receives, then runs invokeSuspend on that copy. invokeSuspend
 * hands a new ActivityTask for the same activity, with that scope, to CoroutineLauncher.launch and
 * returns Unit without suspending.
 */
package app.remove.premium;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.CoroutineUtils;

public final class ActivityTaskLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on copies made by create; invokeSuspend casts it back to CoroutineScope and
     * forwards it.
     */
    public Object scope;
    public final BaseActivity host;

    public final Object invoke(Object arg1, Object arg2) {
        Continuation cont = (Continuation) arg2;
        return ((ActivityTaskLaunch) this.create((CoroutineScope) arg1, cont)
        ).invokeSuspend(Unit.INSTANCE);
    }

    public ActivityTaskLaunch(BaseActivity baseActivity, Continuation continuation2) {
        super(2, continuation2);
        this.host = baseActivity;
    }

    /**
     * Copies host into a new instance and stores arg2 in that copy's scope field, so each
     * invocation gets its own scope and this instance's field is left alone.
     */
    public final Continuation create(Object arg2, Continuation cont) {
        ActivityTaskLaunch launch = new ActivityTaskLaunch(this.host, cont);
        launch.scope = arg2;
        return launch;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(scope, null, null, new ActivityTask(this.host, null), 3);
        return Unit.INSTANCE;
    }

}
