package screens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The home top bar's button contents as the compiled content lambdas its Surface calls take. */
public final class ButtonContents implements Function2<Composer, Integer, Unit> {
    /** The gear of the settings button. */
    public static final ButtonContents settingsContent = new ButtonContents(0);

    /** The star and label of the premium button. */
    public static final ButtonContents premiumContent = new ButtonContents(1);

    private final int kind;

    private ButtonContents(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 0) {
            ButtonContentKt.SettingsButtonContent(composer, 0);
        } else {
            ButtonContentKt.PremiumButtonContent(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
