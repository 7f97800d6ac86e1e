/*
 * Closure that captures a label, a click callback, a Modifier, two colours held as long values and
 * two change masks. When invoked with a Composer, it replays them into
 * android.support.v4.media.session.a_2.i. Only the changed mask gets its lowest bit set and passes
 * through v_2.C; changedMask is forwarded exactly as captured.
 */
package app.editor.compose;

import dc.a_2;
import dc.e_2;

public final class OnboardingStepComposable implements e_2 {
    public final String label;
    public final a_2 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final int changed;
    public final int changedMask;

    public OnboardingStepComposable(String label, a_2 onClick, androidx.compose.ui.Modifier modifier, long containerColor, long contentColor, int changed, int changedMask) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).intValue();
        int updatedChanged = androidx.compose.runtime.v_2.C(this.changed | 1);
        String label = this.label;
        a_2 onClick = this.onClick;
        androidx.compose.ui.Modifier modifier = this.modifier;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        int changedMask = this.changedMask;
        // containerColor and contentColor are both long and adjacent, so swapping them would still
        // compile; their order here has to match the target's parameters.
        android.support.v4.media.session.a_2.i(label, onClick, modifier, containerColor, contentColor, composerImpl, updatedChanged, changedMask);
        return Qb.C_2.a;
    }
}
