/*
 * Coroutine body that, when shouldFinish is true, calls EditorNavigator.start with the captured
 * Context and then calls onDone; when shouldFinish is false, nothing happens. create makes a new
 * instance carrying the same three values, and invoke runs that instance's body.
 */
package app.editor.compose;

import android.content.Context;

import ixvelio.app.remove.screen.home.HomeComposeActivity;

import app.ui.EditorNavigator;

public final class ShowAfterOnboardingAction extends suspending.SuspendLambdaBase implements dc.e_2 {
    public final Context context;
    public final dc.a_2 onDone;
    public final boolean shouldFinish;

    public ShowAfterOnboardingAction(boolean shouldFinish, Context context, dc.a_2 onDone, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.shouldFinish = shouldFinish;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowAfterOnboardingAction(this.shouldFinish, this.context, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowAfterOnboardingAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(Qb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        o6.l_2.z(result);
        if (this.shouldFinish) {
            int launchMode = HomeComposeActivity.launchMode;
            EditorNavigator.start(this.context, false, null, null, 14);
            // onDone runs only after EditorNavigator.start has returned, so an exception thrown
            // from start skips it.
            this.onDone.invoke();
        }
        return Qb.C_2.a;
    }
}
