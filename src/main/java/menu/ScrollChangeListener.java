/*
 * Forwards scroll changes to the menu it was built with, chosen by the kind code. Code 0 calls the
 * LUT filter menu's scroll handler and any other code calls the AI effect menu's; the scroll
 * offsets are not passed on.
 */
package menu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.screen.editor.customview.AiEffectMenuView;
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    /** 0 for the LUT filter menu, otherwise the AI effect menu. */
    public final int kind;
    public final ConstraintLayout menuView;

    public ScrollChangeListener(ConstraintLayout menuView, int kind) {
        this.kind = kind;
        this.menuView = menuView;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            case 0:
                // The casts throw ClassCastException if kind does not match the menu's actual
                // type.
                LutFilterMenuView.onMenuScrolled((LutFilterMenuView) menuView);
                break;
            default:
                AiEffectMenuView.onMenuScrolled((AiEffectMenuView) menuView);
                break;
        }
    }
}
