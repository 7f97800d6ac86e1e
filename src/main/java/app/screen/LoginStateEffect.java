/*
 * Suspend lambda that reacts to each LoginUiState it receives. When the state reports a logged-in
 * user, it asks the activity to route onward.
 */
package app.screen;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspending.SuspendLambdaBase;

import results.CoroutineUtils;

import ixvelio.app.remove.screen.login.LoginActivity;

import functions.BrushSizeCallback;

public final class LoginStateEffect extends SuspendLambdaBase implements BrushSizeCallback {
    public final LoginActivity activity;
    public Object state;

    public LoginStateEffect(LoginActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the received state into a fresh instance, so each call works on its own state.
        LoginStateEffect effect = new LoginStateEffect(activity, completion);
        effect.state = value;
        return effect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a LoginUiState or the cast throws. The body runs straight through without
        // suspending, so Unit is returned.
        LoginStateEffect effect = (LoginStateEffect) create((LoginUiState) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption result is checked before the state is read.
        CoroutineUtils.checkResult(result);

        LoginUiState state = (LoginUiState) this.state;
        if (state.isLoggedIn()) {
            LoginActivity.routeAfterLogin(this.activity);
        }

        return Unit.INSTANCE;
    }
}
