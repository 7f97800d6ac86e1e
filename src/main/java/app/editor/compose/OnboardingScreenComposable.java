/*
 * Closure that captures the eleven arguments of ComposeUtilsKt.ImageComparePanel plus two change
 * masks, and replays that call when invoked with a Composer, returning Qb.C_2.a. Both masks pass
 * through v_2.C before forwarding, while the invoke's own changedFlags argument is only unboxed.
 */
package app.editor.compose;

import app.remove.compose2.ComposeUtilsKt;

import dc.a_2;
import dc.c_2;
import dc.e_2;

public final class OnboardingScreenComposable implements e_2 {
    public final k0.p_2 modifier;
    public final r0.e_2 painter;
    public final r0.e_2 secondaryPainter;
    public final a_2 onClick;
    public final k0.d_2 colors;
    public final H0.k textStyle;
    public final String title;
    public final float alpha;
    public final r0.m_2 colorFilter;
    /**
     * Despite its name, this is an ordinary argument of ImageComparePanel, passed between
     * colorFilter and onStateChanged, and not one of the change masks.
     */
    public final int changed;
    public final c_2 onStateChanged;
    public final int changed1;
    public final int changedMask;

    public OnboardingScreenComposable(k0.p_2 modifier, r0.e_2 painter, r0.e_2 secondaryPainter, a_2 onClick, k0.d_2 colors, H0.k textStyle, String title, float alpha, r0.m_2 colorFilter, int changed, c_2 onStateChanged, int changed1, int changedMask) {
        this.modifier = modifier;
        this.painter = painter;
        this.secondaryPainter = secondaryPainter;
        this.onClick = onClick;
        this.colors = colors;
        this.textStyle = textStyle;
        this.title = title;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.onStateChanged = onStateChanged;
        this.changed1 = changed1;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).intValue();
        // Only changed1 gets its lowest bit set before conversion; changedMask is converted
        // without it.
        int updatedChanged = androidx.compose.runtime.v_2.C(this.changed1 | 1);
        int updatedChangedMask = androidx.compose.runtime.v_2.C(this.changedMask);
        k0.p_2 modifier = this.modifier;
        r0.e_2 painter = this.painter;
        r0.e_2 secondaryPainter = this.secondaryPainter;
        a_2 onClick = this.onClick;
        k0.d_2 colors = this.colors;
        H0.k textStyle = this.textStyle;
        String title = this.title;
        float alpha = this.alpha;
        r0.m_2 colorFilter = this.colorFilter;
        int changed = this.changed;
        c_2 onStateChanged = this.onStateChanged;
        // Argument order must match ImageComparePanel's parameter list exactly, since some
        // neighbours share a type, such as the two r0.e_2 painters.
        ComposeUtilsKt.ImageComparePanel(modifier, painter, secondaryPainter, onClick, colors, textStyle, title, alpha, colorFilter, changed, onStateChanged, composerImpl, updatedChanged, updatedChangedMask);
        return Qb.C_2.a;
    }
}
