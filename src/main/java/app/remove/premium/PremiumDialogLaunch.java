/*
 * Suspend lambda bound to a BaseActivity. Once invoked with a CoroutineScope, it hands a new
 * PremiumDialogCallback for that activity, with the scope, to CoroutineLauncher.launch and returns
 * Unit. invoke goes through create, so every call works on a fresh copy holding its own scope.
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

public final class PremiumDialogLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumDialogLaunch)
                this.create((CoroutineScope) obj, (Continuation) obj2)
        ).invokeSuspend(Unit.INSTANCE);
    }

    public PremiumDialogLaunch(BaseActivity host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    /**
     * Builds the copy that invoke runs, carrying host across and putting obj in scope; the
     * original instance is never run directly by invoke.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        PremiumDialogLaunch continuationTwo;
        continuationTwo = new PremiumDialogLaunch(this.host, continuation);
        continuationTwo.scope = obj;
        return continuationTwo;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons y = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new PremiumDialogCallback(this.host, null), 3);
        return Unit.INSTANCE;
    }

    public final BaseActivity host;
    /**
     * Filled only on copies made by create; invokeSuspend reads it from that copy.
     */
    public Object             scope;
}
