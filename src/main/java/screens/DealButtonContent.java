/*
 * Holds the deal's duration, expiry time and end callback, and on each call either skips the group
 * or passes all three with the composer to DealCountdownContent. The fields are final, so every
 * call uses the values given at construction.
 */
package screens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The limited-deal button's content (the countdown) as a compiled content lambda. */
public final class DealButtonContent implements Function2<Composer, Integer, Unit> {
    private final long discountDurationMs;
    private final long discountExpiredAt;
    private final Function0<Unit> onLimitedDealEnded;

    public DealButtonContent(long discountDurationMs, long discountExpiredAt, Function0<Unit> onLimitedDealEnded) {
        this.discountDurationMs = discountDurationMs;
        this.discountExpiredAt = discountExpiredAt;
        this.onLimitedDealEnded = onLimitedDealEnded;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Changed 2 or 6 has low bits 2, so the body is skipped if the composer allows it; changed
        // 3 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonContentKt.DealCountdownContent(discountDurationMs, discountExpiredAt, onLimitedDealEnded, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
