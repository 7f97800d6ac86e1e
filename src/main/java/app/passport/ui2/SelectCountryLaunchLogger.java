package app.passport.ui2;

import android.os.Bundle;

import continuations.Continuation2;
import suspending.SuspendLambdaBase;
import lang.Unit;
import intrinsics.CoroutineSingletons;
import functions.BrushSizeCallback;
import analytics.AnalyticsHolder;
import results.CoroutineUtils;
import coroutines.CoroutineScopeHolder;

public final class SelectCountryLaunchLogger extends SuspendLambdaBase implements BrushSizeCallback {

    public SelectCountryLaunchLogger(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new SelectCountryLaunchLogger(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SelectCountryLaunchLogger logger = (SelectCountryLaunchLogger) this.create((CoroutineScopeHolder) scope, (Continuation2) completion);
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
        app.analytics.zzy("PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_LAUNCH", extras);
        return Unit.INSTANCE;
    }
}
