/*
 * No-argument action that builds a pager coroutine object for the captured PagerState and passes
 * it with the captured scope to oc.G_2.y, then returns Qb.C_2.a. The index fixed at construction
 * selects PopBackContinuation for 0 and PageSwipeLambda for any other value.
 */
package app.editor.compose;

import androidx.compose.foundation.pager.PagerState;

public final class LaunchStepAction implements dc.a_2 {
    public final int index;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState state;

    public LaunchStepAction(int index, PagerState state, kotlinx.coroutines.CoroutineScope scope) {
        this.index = index;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0 -> {
                PopBackContinuation popBackContinuation = new PopBackContinuation(this.state, null);
                oc.G_2.y(this.scope, null, null, popBackContinuation, 3);
                return Qb.C_2.a;
            }
            default -> {
                PageSwipeLambda pageSwipeLambda = new PageSwipeLambda(this.state, null);
                oc.G_2.y(this.scope, null, null, pageSwipeLambda, 3);
                return Qb.C_2.a;
            }
        }
    }
}
