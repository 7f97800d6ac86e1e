/*
 * Defers one of two composables until Compose calls invoke with a composer. The constructor used
 * sets kind: the UiState constructor sets 1 and routes to c_2.e, and the OnboardSurveyViewModel
 * constructor sets 0 and routes to c_2.g, with model cast back to the type that was stored.
 */
package app.editor.compose;

import kotlin.jvm.functions.Function2;
import functions.ValueCallback2;
import androidx.compose.ui.Modifier;

public final class DelegatingContent implements Function2 {
    /**
     * Selects the branch in invoke; the constructors only set 0 or 1, and any value other than 0
     * takes the UiState path.
     */
    public final int kind;
    /**
     * Holds either a UiState or an OnboardSurveyViewModel, and kind says which, so the casts in
     * invoke hold only while the two stay in step.
     */
    public final Object model;
    public final ValueCallback2 callback;
    public final Modifier modifier;
    public final int changed;

    public DelegatingContent(UiState uiState, ValueCallback2 callback, Modifier modifier, int changed) {
        this.kind = 1;
        this.model = uiState;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    public DelegatingContent(ValueCallback2 callback, Modifier modifier, OnboardSurveyViewModel onboardSurveyViewModel, int changed) {
        this.kind = 0;
        this.callback = callback;
        this.modifier = modifier;
        this.model = onboardSurveyViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Both branches set bit 0 on the stored changed value before it goes through
                // v_2.C; the changed argument from the caller is unused.
                int changedFlags = androidx.compose.runtime.v_2.C(this.changed | 1);
                com.bumptech.glide.c_2.g(this.callback, this.modifier, (OnboardSurveyViewModel) this.model, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int changedFlags2 = androidx.compose.runtime.v_2.C(this.changed | 1);
                com.bumptech.glide.c_2.e((UiState) this.model, this.callback, this.modifier, composer, changedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
