/*
 * A coroutine body that logs PASSPORT_MAKER_TEMPLATE_SELECT_LAUNCH with an empty Bundle and
 * finishes without suspending. invoke builds a fresh instance through create, runs it with Unit
 * and returns Unit. The scope argument only has to cast to CoroutineScope.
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

public final class TemplateSelectLaunchLogger extends SuspendLambdaBase implements BrushSizeCallback {

    public TemplateSelectLaunchLogger(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance with arity 2. The value passed in is ignored.
        return new TemplateSelectLaunchLogger(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The casts throw for arguments of the wrong type, in which case no event is logged.
        TemplateSelectLaunchLogger logger = (TemplateSelectLaunchLogger) this.create((CoroutineScope) scope, (Continuation) completion);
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
        app.analytics.zzy("PASSPORT_MAKER_TEMPLATE_SELECT_LAUNCH", extras);
        return Unit.INSTANCE;
    }
}
