/*
 * Navigation click action whose index picks the move. 0, 4 and any index above 7 navigate to the
 * email login, background removal and ID photo picker routes. 7 sends an analytics event before
 * going back, and every other index pops the back stack.
 */
package app.screen;

import androidx.navigation.NavHostController;

import android.os.Bundle;


import analytics.AnalyticsHolder;

import functions.ActionCallback;

import kotlin.Unit;

public final class HomeNavigationAction implements ActionCallback {
    public final int index;
    public final NavHostController navigator;

    public HomeNavigationAction(NavHostController navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavHostController controller = this.navigator;
        switch (this.index) {
            case 0:
                controller.navigate("email_login");
                return unit;
            case 1:
                controller.popBackStack();
                return unit;
            case 2:
                controller.popBackStack();
                return unit;
            case 3:
                controller.popBackStack();
                return unit;
            case 4:
                controller.navigate("remove_bg");
                return unit;
            case 5:
                controller.popBackStack();
                return unit;
            case 6:
                controller.popBackStack();
                return unit;
            case 7:
                Bundle bundle = new Bundle();
                // The event is sent with an empty Bundle before popping. As in the other back
                // cases, the result of popBackStack is ignored.
                AnalyticsHolder.getInstance().client.zzy("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_BACK", bundle);

                controller.popBackStack();
                return unit;
            default:
                // Index 8 and up, and negative indexes, land here.
                controller.navigate("id_photo_picker");
                return unit;
        }
    }
}
