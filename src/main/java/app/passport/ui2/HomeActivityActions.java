/*
 * Turns a click on the home screen into one action on the activity, chosen by kind when invoke
 * runs: open templates, open the premium plan screen, open settings, or go back. The pro and
 * settings branches log an analytics event with an empty Bundle before they start the new
 * activity. Every branch returns Unit, so callers get no result from the action.
 */
package app.passport.ui2;

import android.content.Intent;
import android.os.Bundle;

import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import app.passport.ui.PremiumPlanNavigator;
import functions.ActionCallback;
import analytics.AnalyticsHolder;
import kotlin.Unit;

public final class HomeActivityActions implements ActionCallback {
    public final int kind;  // 0=openTemplates, 1=premium plan, 2=settings, otherwise back
    public final NorviTraHomeComposeActivity activity;

    public HomeActivityActions(NorviTraHomeComposeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        Unit unit;
        NorviTraHomeComposeActivity homeActivity;
        switch (kind) {
            case 0:
                unit = Unit.INSTANCE;
                homeActivity = activity;
                int requestCode = NorviTraHomeComposeActivity.requestCode;
                // This branch logs no analytics event, unlike the pro and settings branches.
                homeActivity.openTemplates();
                result = unit;
                break;
            case 1:
                unit = Unit.INSTANCE;
                homeActivity = activity;
                requestCode = NorviTraHomeComposeActivity.requestCode;
                Bundle extras = new Bundle();
                AnalyticsHolder app = AnalyticsHolder.getInstance();
                // The event is logged before the intent is built, so it is recorded even if
                // building or starting the intent later throws.
                app.analytics.zzy("PASSPORT_MAKER_HOMEPAGE_CLICK_BUTTON_PRO", extras);
                requestCode = PremiumPlanActivity.REQUEST_CODE;
                // The intent uses the activity as context and the source string for this button.
                // startActivity then opens the intent without waiting for a result.
                Intent intent = PremiumPlanNavigator.createIntent(homeActivity, "passport_maker_home_pro_icon", null, 12);
                homeActivity.startActivity(intent);
                result = unit;
                break;
            case 2:
                unit = Unit.INSTANCE;
                homeActivity = activity;
                requestCode = NorviTraHomeComposeActivity.requestCode;
                extras = new Bundle();
                app = AnalyticsHolder.getInstance();
                app.analytics.zzy("PASSPORT_MAKER_HOMEPAGE_CLICK_SETTING", extras);
                intent = new Intent(homeActivity, SettingActivity.class);
                homeActivity.startActivity(intent);
                result = unit;
                break;
            // Any kind other than 0, 1 or 2, negatives included, ends up here and goes back.
            default:
                unit = Unit.INSTANCE;
                homeActivity = activity;
                requestCode = NorviTraHomeComposeActivity.requestCode;
                homeActivity.onBackPressed();
                result = unit;
        }
        return result;
    }
}
