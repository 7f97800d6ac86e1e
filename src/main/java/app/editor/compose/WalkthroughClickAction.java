/*
 * No-argument click action for the walkthrough pager that builds a coroutine object for the
 * captured PagerState and onBack callback and passes it with the captured scope to oc.G_2.y. Index
 * 0 uses PopStackContinuation. Any other index uses BackStepCoroutine and also logs
 * ONBOARD_WALKTHROUGH_CLICK_BACK with a "step" entry built from the current page.
 */
package app.editor.compose;

import android.os.Bundle;

import androidx.compose.foundation.pager.PagerState;

import text.StringHelper;

public final class WalkthroughClickAction implements dc.a_2 {
    public final int index;
    public final PagerState state;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final dc.a_2 onBack;

    public WalkthroughClickAction(kotlinx.coroutines.CoroutineScope scope, PagerState state, dc.a_2 onBack, int index) {
        this.index = index;
        this.scope = scope;
        this.state = state;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0 -> {
                kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
                PagerState pagerState = this.state;
                PopStackContinuation popStackContinuation = new PopStackContinuation(pagerState, this.onBack, null);
                oc.G_2.y(coroutineScope, null, null, popStackContinuation, 3);
                return Qb.C_2.a;
            }
            // Only this branch logs an event; index 0 sends nothing.
            default -> {
                BackStepCoroutine backStepCoroutine = new BackStepCoroutine(this.state, this.onBack, null);
                oc.G_2.y(this.scope, null, null, backStepCoroutine, 3);
                Bundle bundle = com.bumptech.glide.c_2.j(
                        new kotlin.Pair("step", StringHelper.withPrefix(this.state.getCurrentPage(), "step_")));
                n8.a_2.a().a
                        .zzy("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle);
                return Qb.C_2.a;
            }
        }
    }
}
