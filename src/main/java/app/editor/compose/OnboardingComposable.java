/*
 * Closure that captures the arguments of one of three composable calls and replays them when
 * invoked with a Composer. Each constructor fixes kind: 0 for a title and subtitle, 1 for a
 * WalkthroughData page with a callback, and 2 for a BillingPlan card with a click callback. The
 * untyped data and extra fields hold that kind's differently typed values. invoke casts them back
 * and forwards them, with the modifier and change flags, in the order each target function
 * expects.
 */
package app.editor.compose;

import app.model2.BillingPlan;

import dc.a_2;
import dc.c_2;
import dc.e_2;

public final class OnboardingComposable implements e_2 {
    /**
     * Decides which casts and target invoke uses. Only the constructors set it, so it is always 0,
     * 1 or 2.
     */
    public final int kind;
    /**
     * Holds the title String for kind 0, the WalkthroughData for kind 1 and the BillingPlan for
     * kind 2.
     */
    public final Object data;
    public final boolean flag1;
    public final boolean flag2;
    /**
     * Holds the subtitle String for kind 0, the a_2 callback for kind 1 and the c_2 click callback
     * for kind 2.
     */
    public final Object extra;
    public final k0.p_2 modifier;
    public final int changed;

    public OnboardingComposable(WalkthroughData data, boolean flag1, boolean flag2,
                                a_2 onDontShowAgain, k0.p_2 modifier, int changed) {
        this.kind = 1;
        this.data = data;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.extra = onDontShowAgain;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * This constructor takes its callback third and its second flag fourth, unlike the walkthrough
     * constructor, but stores them in the same shared fields.
     */
    public OnboardingComposable(BillingPlan plan, boolean flag, c_2 onPlanClick,
                                boolean flag2, k0.p_2 modifier, int changed) {
        this.kind = 2;
        this.data = plan;
        this.flag1 = flag;
        this.extra = onPlanClick;
        this.flag2 = flag2;
        this.modifier = modifier;
        this.changed = changed;
    }

    public OnboardingComposable(String title, String subtitle, boolean flag1, boolean flag2,
                                k0.p_2 modifier, int changed) {
        this.kind = 0;
        this.data = title;
        this.extra = subtitle;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).intValue();
        // The changedFlags argument is only unboxed. The flags forwarded are the captured changed
        // mask with its lowest bit set, passed through v_2.C.
        int updatedChanged = androidx.compose.runtime.v_2.C(this.changed | 1);
        switch (kind) {
            case 0 -> {
                String title = (String) this.data;
                String subtitle = (String) this.extra;
                boolean flag = this.flag1;
                boolean flag2 = this.flag2;
                k0.p_2 modifier = this.modifier;
                android.support.v4.media.session.a_2.d(title, subtitle, flag, flag2, modifier, composerImpl, updatedChanged);
                return Qb.C_2.a;
            }
            case 1 -> {
                WalkthroughData data = (WalkthroughData) this.data;
                boolean flag = this.flag1;
                boolean flag2 = this.flag2;
                a_2 onDontShowAgain = (a_2) this.extra;
                k0.p_2 modifier = this.modifier;
                android.support.v4.media.session.a_2.e(data, flag, flag2, onDontShowAgain, modifier, composerImpl, updatedChanged);
                return Qb.C_2.a;
            }
            // Reached only for kind 2; the casts below rely on the plan constructor having stored
            // a BillingPlan and a c_2.
            default -> {
                BillingPlan plan = (BillingPlan) this.data;
                boolean flag = this.flag1;
                c_2 onClick = (c_2) this.extra;
                boolean flag2 = this.flag2;
                k0.p_2 modifier2 = this.modifier;
                billing.PlanCardKt.PlanCard(plan, flag, onClick, flag2, modifier2, composerImpl, updatedChanged);
                return Qb.C_2.a;
            }
        }
    }
}
