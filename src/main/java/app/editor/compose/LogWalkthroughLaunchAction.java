/*
 * Coroutine body that records a walkthrough launch. It builds a Bundle whose only pair maps "step"
 * to the pager's current page passed through StringHelper.withPrefix with "step_". It then hands
 * the event name ONBOARD_WALKTHROUGH_LAUNCH and that bundle to zzy. create makes a new instance
 * for the same PagerState, and invoke runs that instance's body.
 */
package app.editor.compose;

import android.os.Bundle;

import androidx.compose.foundation.pager.PagerState;

import text.StringHelper;

public final class LogWalkthroughLaunchAction extends suspending.SuspendLambdaBase implements dc.e_2 {
    public final PagerState state;

    public LogWalkthroughLaunchAction(PagerState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LogWalkthroughLaunchAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogWalkthroughLaunchAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(Qb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        o6.l_2.z(result);
        // The page is read when the body runs, not when the action is created, so the logged step
        // reflects the pager at that moment.
        Bundle bundle = com.bumptech.glide.c_2.j(
                new kotlin.Pair("step", StringHelper.withPrefix(this.state.getCurrentPage(), "step_")));
        n8.a_2.a().a
                .zzy("ONBOARD_WALKTHROUGH_LAUNCH", bundle);
        return Qb.C_2.a;
    }
}
