/*
 * Stores the arguments of one call to either imagePreview or serviceRow so that call can be
 * repeated on a given composer. The constructor that was used decides which call it is and records
 * that in preview, and invoke casts the three untyped slots back to that call's argument types.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of {@link l_2#imagePreview} (kind 8) or of {@link l_2#serviceRow} (the five-argument form),
 * with the arguments it was first called with.
 */
public final class RecomposeCall implements Function2<Composer, Integer, Unit> {
    /**
     * For imagePreview, first, second and third hold the asset, the model info and the controls
     * state; for serviceRow, they hold the service, the click handler and the inner padding.
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final androidx.compose.ui.Modifier modifier;
    private final int changed;
    private final boolean preview;

    public RecomposeCall(app.media.gallery.SnapAsset asset, themes.ThemeSupport modelInfo,
            ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData controlsState, androidx.compose.ui.Modifier modifier,
            int changed, int kind) {
        this.first = asset;
        this.second = modelInfo;
        this.third = controlsState;
        this.modifier = modifier;
        this.changed = changed;
        this.preview = true;
    }

    public RecomposeCall(app.model2.SnapService service, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.layout.PaddingValues innerPadding, int changed) {
        this.first = service;
        this.second = onClick;
        this.third = innerPadding;
        this.modifier = modifier;
        this.changed = changed;
        this.preview = false;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // Only the six-argument constructor sets preview to true, so each branch's casts match the
        // values its own constructor stored. In both branches, changed goes through v_2.C with its
        // lowest bit set.
        if (preview) {
            l_2.imagePreview((app.media.gallery.SnapAsset) first, (themes.ThemeSupport) second,
                    (ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData) third, modifier, composer, v_2.C(changed | 1));
        } else {
            l_2.serviceRow((app.model2.SnapService) first, (kotlin.jvm.functions.Function1) second, modifier,
                    (androidx.compose.foundation.layout.PaddingValues) third, composer, v_2.C(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
