/*
 * Function0 for two popup buttons on a saved image: kind 0 logs POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE
 * and every other kind logs POPUP_SAVED_IMAGE_CLICK_GO_HOME, each with session and image ids, and
 * both then run onDone. Logging comes first, so the event is recorded even if onDone throws.
 */
package app.remove.premium;

import android.os.Bundle;

import C1.XYF.dGcFuKp;
import analytics.AnalyticsHolder;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PopupClickAnalytics implements Function0 {
    public final int            kind;
    public final Function0      onDone;
    public final String         sessionId;
    public final String         imageId;

    public PopupClickAnalytics(String sessionId, String imageId, Function0 onDone, int kind) {
        this.kind      = kind;
        this.sessionId = sessionId;
        this.imageId   = imageId;
        this.onDone    = onDone;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                new Bundle();
                Bundle bundle = new Bundle();
                String sid = this.sessionId;
                // Null ids become empty strings so both keys are always written to the bundle.
                if (sid == null) {
                    sid = "";
                }
                bundle.putString("session_id", sid);
                String iid = this.imageId;
                if (iid == null) {
                    iid = "";
                }
                bundle.putString("image_id", iid);
                AnalyticsHolder.getAnalytics().delegate.zzy("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", bundle);
                Function0 callback = this.onDone;
                // onDone is called without a null check, so it must be supplied non-null for
                // either kind.
                callback.invoke();
                return Unit.INSTANCE;
            default:
                new Bundle();
                bundle = new Bundle();
                sid = this.sessionId;
                if (sid == null) {
                    sid = "";
                }
                // This branch stores the session id under the key held in dGcFuKp.iPQfRx, not the
                // literal "session_id" used by kind 0.
                bundle.putString(dGcFuKp.iPQfRx, sid);
                iid = this.imageId;
                if (iid == null) {
                    iid = "";
                }
                bundle.putString("image_id", iid);
                AnalyticsHolder.getAnalytics().delegate.zzy("POPUP_SAVED_IMAGE_CLICK_GO_HOME", bundle);
                callback = this.onDone;
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
