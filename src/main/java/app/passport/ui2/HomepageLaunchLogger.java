/*
 * A coroutine body that records the PASSPORT_MAKER_HOMEPAGE_LAUNCH analytics event with an empty
 * Bundle and returns Unit without suspending. Each invoke makes a fresh instance with create and
 * runs it with Unit. The CoroutineScope argument is cast but not otherwise used.
 */
package app.passport.ui2;

import android.os.Bundle;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import functions.BrushSizeCallback;
import analytics.AnalyticsHolder;
import results.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;

public final class HomepageLaunchLogger extends SuspendLambdaBase implements BrushSizeCallback {

    public HomepageLaunchLogger(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 matches the scope and continuation pair that invoke receives. The value argument
        // is dropped.
        return new HomepageLaunchLogger(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casting to CoroutineScope and Continuation throws for other argument types, so no event
        // is logged in that case.
        HomepageLaunchLogger logger = (HomepageLaunchLogger) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object success) {
        CoroutineSingletons v = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkFailure(success);
        Bundle extras = new Bundle();
        AnalyticsHolder app = AnalyticsHolder.getInstance();
        app.analytics.zzy("PASSPORT_MAKER_HOMEPAGE_LAUNCH", extras);
        return Unit.INSTANCE;
    }
}
