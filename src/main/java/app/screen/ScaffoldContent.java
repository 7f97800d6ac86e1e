/*
 * Composable slot content that renders one clickable control for a stored click action, picked by
 * index. Most indexes draw an IconButtons button with a fixed icon lambda, and 0 hands the action
 * to AwaitAll.render. 5 draws a rounded Button2 with a translucent colour. Any index above 9
 * builds a bar around the toolbar title, whose navigation slot is index 9 with the same action.
 */
package app.screen;

import picker.PickerBarIcons;
import picker.PickerDialogIcons;

import app.editor.navigation.NavigationIcons;
import app.editor.navigation.NavigationMenuIcons;

import app.passport.ui.PassportButtons;

import app.screen2.Screen2Icons;

import app.viewmodel.factories.Button2;
import app.viewmodel.factories.IconButtons;

import androidx.compose.runtime.Composer;

import helpers.AwaitAll;

import composables.ComposableLambda;
import composelambda.ComposableLambdas;

import graphics.ColorDefaults;

import androidx.compose.foundation.shape.RoundedCornerShape;
import shapes.Shapes;

import toolbar.ToolbarContent;

import functions.ActionCallback;
import functions.BrushSizeCallback;

import kotlin.Unit;

public final class ScaffoldContent implements BrushSizeCallback {
    /**
     * Click action passed to whichever control the index selects; every branch reads it.
     */
    public final ActionCallback content;
    public final int index;

    public ScaffoldContent(ActionCallback content, int index) {
        this.index = index;
        this.content = content;
    }

    /** The same slot for a plain click function (a Kotlin () -> Unit). */
    public ScaffoldContent(kotlin.jvm.functions.Function0 content, int index) {
        // Adapts a Kotlin Function0 through a method reference, so both constructors share one
        // field and one dispatch.
        this((ActionCallback) content::invoke, index);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (index) {
            case 0:
            {
                Composer composer = (Composer) p0;
                // Skipped when the low two change bits are 2 and the composer allows skipping,
                // leaving the last output in place. For example, 6 & 3 = 2 skips, while 7 & 3 = 3
                // does not.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 0 passes no icon: AwaitAll.render gets the action, with 0 flags and
                    // null as its last argument.
                    AwaitAll.render(0, composer, content, null);
                }

                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = ButtonComposables.buttonE;

                    // buttonE wraps PlaceholderContent kind 3, an icon. The other IconButtons
                    // branches differ from this one only in the lambda they pass.
                    IconButtons.render(content, null, false, null, null, lambda, composer, 196608, 30);
                }

                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = TextComposables.textE;

                    // textE wraps PlaceholderContent kind 7, so this button shows that icon.
                    IconButtons.render(content, null, false, null, null, lambda, composer, 196608, 30);
                }

                return Unit.INSTANCE;
            }
            case 3:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Indexes 3, 4, 6, 7 and 8 follow the same pattern, with icons from the picker
                    // bar, picker dialog, Screen2, navigation and navigation menu holders.
                    ComposableLambda lambda = PickerBarIcons.icon;

                    IconButtons.render(content, null, false, null, null, lambda, composer, 196608, 30);
                }

                return Unit.INSTANCE;
            }
            case 4:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = PickerDialogIcons.icon;

                    IconButtons.render(content, null, false, null, null, lambda, composer, 196608, 30);
                }

                return Unit.INSTANCE;
            }
            case 5:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The colour is ColorDefaults.base copied with 0.4F and the shape is
                    // Shapes.ROUND; PassportButtons.label fills the button.
                    long color = ColorDefaults.copy(ColorDefaults.base, 14, 0.4F);
                    RoundedCornerShape shape = Shapes.ROUND;
                    ComposableLambda lambda = PassportButtons.label;

                    Button2.render(content, null, false, shape, color, 0L,
                            0.0F, null, null, lambda, composer, 24576,
                            998);
                }

                return Unit.INSTANCE;
            }
            case 6:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = Screen2Icons.icon;

                    IconButtons.render(content, null, false, null, null, lambda, composer, 196608, 30);
                }

                return Unit.INSTANCE;
            }
            case 7:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = NavigationIcons.icon;

                    IconButtons.render(content, null, false, null, null, lambda, composer, 196608, 30);
                }

                return Unit.INSTANCE;
            }
            case 8:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = NavigationMenuIcons.icon;

                    IconButtons.render(content, null, false, null, null, lambda, composer, 196608, 30);
                }

                return Unit.INSTANCE;
            }
            case 9:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = ToolbarContent.navigationIcon;

                    IconButtons.render(content, null, false, null, null, lambda, composer, 196608, 30);
                }

                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 10 and above, and negative indexes, land here.
                    ComposableLambda lambda = ToolbarContent.title;
                    // The navigation slot reuses this class at index 9, so the same action drives
                    // the navigation icon button. Its lambda is remembered under a fixed key.
                    BrushSizeCallback callback = new ScaffoldContent(content, 9);

                    // W.r_2.a receives the title lambda first and the remembered index 9 content
                    // third; every other argument is null or zero apart from the fixed flags.
                    W.r_2.a(lambda, null, ComposableLambdas.rememberLambda(829305089, callback, composer),
                            null, 0.0F, null, null, composer, 390, 250);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
