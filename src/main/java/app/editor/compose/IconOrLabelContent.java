/*
 * Supplies two composable bodies chosen by kind: 0 draws an image from a drawable resource, and
 * any other value draws a localized text label. The static iconContent and labelContent instances
 * are the ones wrapped by ComposableLambdas, so one shared instance serves every use instead of
 * one per call.
 */
package app.editor.compose;

import app.viewmodel.factories.LocalTypography;
import app.viewmodel.factories.Text2;
import app.viewmodel.factories.ThemeHolder;
import kotlin.jvm.functions.Function2;
import graphics.ColorDefaults;
import image.ImageKt;
import ui.ModifierCompanion;

public final class IconOrLabelContent implements Function2 {
    public static final IconOrLabelContent iconContent = new IconOrLabelContent(0);
    public static final IconOrLabelContent labelContent = new IconOrLabelContent(1);
    public final int kind;

    public IconOrLabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // group is skipped instead of redrawn; for example changed 6 gives 6 & 3 = 2 and
                // may skip, while changed 1 gives 1 and always draws.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageKt.Image(com.facebook.appevents.o_2.E(2131230887, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124);
                }
                return core.Unit.INSTANCE;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = com.facebook.internal.L_2.t0(2132019073, composer);
                    androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                    // The label uses the normal font weight, ColorDefaults.defaultColor, and the
                    // textStyle of the ThemeHolder read from LocalTypography through
                    // composer.consume.
                    Text2.Text(text, androidx.compose.foundation.layout.c_2.h(ModifierCompanion.INSTANCE, 16, 8), ColorDefaults.defaultColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeHolder) composer.consume(LocalTypography.local)).textStyle, composer, 197040, 0, 65496);
                }
                return core.Unit.INSTANCE;
        }
    }
}
