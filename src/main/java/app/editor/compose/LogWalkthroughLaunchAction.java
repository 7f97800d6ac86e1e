package app.editor.compose;

import android.os.Bundle;

import I.d_2;

import text.StringHelper;

public final class LogWalkthroughLaunchAction extends Wb.j_2 implements dc.e_2 {
    public final d_2 state;

    public LogWalkthroughLaunchAction(d_2 state, Ub.e_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Ub.e_2 create(Object value, Ub.e_2 continuation) {
        return new LogWalkthroughLaunchAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogWalkthroughLaunchAction) create((oc.D_2) scope, (Ub.e_2) continuation))
                .invokeSuspend(Qb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Vb.a_2 coroutineSingletons = Vb.a_2.COROUTINE_SUSPENDED;
        o6.l_2.z(result);
        // Logs the step the pager is on when this effect runs, prefixed with "step_".
        Bundle bundle = com.bumptech.glide.c_2.j(
                new Qb.l_2("step", StringHelper.withPrefix(this.state.j(), "step_")));
        n8.a_2.a().a
                .zzy("ONBOARD_WALKTHROUGH_LAUNCH", bundle);
        return Qb.C_2.a;
    }
}
