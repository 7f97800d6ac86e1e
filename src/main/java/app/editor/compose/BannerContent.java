/*
 * Replays a banner composable for Compose recomposition: when invoked with a composer, the stored
 * callback and changed bits are handed back to BitmapDecoder.Banner.
 */
package app.editor.compose;

import functions.ActionCallback;
import kotlin.jvm.functions.Function2;
import widgets.BitmapDecoder;

public final class BannerContent implements Function2 {

    public final ActionCallback action;
    public final int changed;

    public BannerContent(ActionCallback action, int changed) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the stored changed value before it goes through v_2.C, while the
        // changed argument passed to invoke is read and then ignored.
        int changedFlags = androidx.compose.runtime.v_2.C(this.changed | 1);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ActionCallback actionCallback = this.action;
        BitmapDecoder.Banner(actionCallback, composer, changedFlags);
        return core.Unit.INSTANCE;
    }
}
