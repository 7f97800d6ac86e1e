package app.editor.compose;

import I.d_2;

public final class LaunchStepAction implements dc.a_2 {
    public final int index;
    public final oc.D_2 scope;
    public final d_2 state;

    public LaunchStepAction(int index, d_2 state, oc.D_2 scope) {
        this.index = index;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 pops back one step, and every other index launches a page swipe.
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
