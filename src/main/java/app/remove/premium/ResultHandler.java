/*
 * Function1 taking a Boolean for a BaseEditorActivity: kind 0 finishes the activity, and any other
 * kind shows the bottom panel if one exists, then refreshes it through updateBottomPanel.
 */
package app.remove.premium;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final BaseEditorActivity host;

    public ResultHandler(BaseEditorActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final Object invoke(Object obj) {
        switch (kind) {
            // The Boolean is only unboxed, so a null argument throws before finish is reached.
            case 0:
                ((Boolean) obj).booleanValue();
                this.host.finish();
                return Unit.INSTANCE;
            default:
                Boolean flag = (Boolean) obj;
                BaseEditorActivity host = this.host;
                View panel = host.getBottomPanelView();
                if (panel != null) {
                    // 0 is View.VISIBLE; updateBottomPanel below runs even when there is no panel
                    // view.
                    panel.setVisibility(0);
                }
                host.updateBottomPanel();
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
