/*
 * Function0 bound to a BaseActivity: kind 0 only calls getClass on host, which throws if host is
 * null, while any other kind asks the activity to show its rating dialog; both return Unit.
 */
package app.remove.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenCallback implements Function0 {
    public final int kind;
    public final BaseActivity host;

    public ScreenCallback(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                this.host.getClass();
                return Unit.INSTANCE;
            default:
                this.host.showRatingDialog();
                return Unit.INSTANCE;
        }
    }
}
