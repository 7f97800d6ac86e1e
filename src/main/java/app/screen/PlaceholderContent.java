/*
 * Composable contents chosen by kind. Most kinds render one line of text from a string resource,
 * and kinds 3 and 7 render a painter icon instead. Each branch first checks whether the composer
 * can skip, and only then emits. Any kind outside 0 to 7 behaves like 8.
 */
package app.screen;

import app.viewmodel.factories.Text2;

import androidx.compose.runtime.Composer;

import com.facebook.internal.L_2;

import functions.BrushSizeCallback;

import kotlin.Unit;

import app.ui.theme.ColorPalette;

public final class PlaceholderContent implements BrushSizeCallback {
    /**
     * content0 to content3 are wrapped as buttonB to buttonE, and content4 to content8 as textB to
     * textF.
     */
    public static final PlaceholderContent content0 = new PlaceholderContent(0);
    public static final PlaceholderContent content1 = new PlaceholderContent(1);
    public static final PlaceholderContent content2 = new PlaceholderContent(2);
    public static final PlaceholderContent content3 = new PlaceholderContent(3);
    public static final PlaceholderContent content4 = new PlaceholderContent(4);
    public static final PlaceholderContent content5 = new PlaceholderContent(5);
    public static final PlaceholderContent content6 = new PlaceholderContent(6);
    public static final PlaceholderContent content7 = new PlaceholderContent(7);
    public static final PlaceholderContent content8 = new PlaceholderContent(8);
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    public final int kind;

    public PlaceholderContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                // Skips when the low two change bits are 2 and the composer allows it. For
                // example, flags 6 give 6 & 3 = 2 and skip, while flags 0 give 0 and the text is
                // emitted.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the resource text and the composer are supplied; every other parameter
                    // gets its zero or null value.
                    Text2.render(L_2.t0(2132018063, composer), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer1.getSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    Text2.render(L_2.t0(2132018062, composer1), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) p0;
                // Kind 2 uses its own string resource; the rest of the call matches kind 0.
                if ((((Number) p1).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Text2.render(L_2.t0(2132018806, composer2), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Kinds 3 and 7 draw an icon from the resource loaded by o_2.E instead of
                    // text, with the composer and fixed flags passed through.
                    widgets.IconViews.painterIcon(com.facebook.appevents.o_2.E(2131231314, composer3, 6), null,
                            null, 0L, composer3, 48, 12);
                }
                return Unit.INSTANCE;
            // Kinds 4 and 5 repeat the resources of kinds 0 and 1, so the button slots and text
            // slots show the same strings.
            case 4:
                Composer composer4 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Text2.render(L_2.t0(2132018063, composer4), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Text2.render(L_2.t0(2132018062, composer5), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Kind 6 uses a resource that no other kind shares.
                    Text2.render(L_2.t0(2132018840, composer6), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Same icon call as kind 3, with a different resource.
                    widgets.IconViews.painterIcon(com.facebook.appevents.o_2.E(2131231278, composer7, 6), null,
                            null, 0L, composer7, 48, 12);
                }
                return Unit.INSTANCE;
            default:
                // Reached by kind 8 and by any other value outside 0 to 7.
                Composer composer8 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Only this branch passes a colour, ColorPalette.onSecondary, as the third
                    // argument. Its last argument is 131066 rather than 131070, a difference of 4.
                    Text2.render(L_2.t0(2132018888, composer8), null, ColorPalette.onSecondary,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0,
                            131066);
                }
                return Unit.INSTANCE;
        }
    }
}
