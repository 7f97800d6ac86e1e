/*
 * Holds a delay in milliseconds and a SubscriptionViewModel, and when invoked with a
 * CoroutineScope hands a new DelayedRefresher carrying both to CoroutineLauncher.launch in that
 * scope. invoke builds its copy directly instead of calling create, but both paths set the scope
 * field the same way, so invokeSuspend finds it either way. invokeSuspend itself never waits: the
 * delay value is only forwarded, and Unit is returned right after the launch call.
 */
package app.remove.premium;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Wb.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.CoroutineUtils;

public final class DelayedLaunch extends SuspendLambda implements Function2 {
    public Object scope;
    /**
     * Passed unchanged to DelayedRefresher; nothing here checks it, so zero or negative values
     * reach it as given.
     */
    public final long delayMillis;
    public final SubscriptionViewModel repository;

    public DelayedLaunch(long j, SubscriptionViewModel subViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.delayMillis = j;
        this.repository  = subViewModel;
    }

    public final Object invoke(Object arg1, Object arg2) {
        CoroutineScope       scope           = (CoroutineScope) arg1;
        Continuation         continuation    = (Continuation) arg2;
        // Same construction as create, written out inline; anything create copies must be copied
        // here too or the two paths diverge.
        DelayedLaunch        launch          = new DelayedLaunch(this.delayMillis, this.repository, continuation);
        launch.scope = scope;
        return launch.invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object arg2, Continuation cont) {
        DelayedLaunch launch = new DelayedLaunch(this.delayMillis, this.repository, cont);
        launch.scope = arg2;
        return launch;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(scope, null, null, new DelayedRefresher(this.delayMillis, this.repository, null), 3);
        return Unit.INSTANCE;
    }
}
