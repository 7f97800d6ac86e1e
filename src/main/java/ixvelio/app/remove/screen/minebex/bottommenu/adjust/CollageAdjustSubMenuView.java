package ixvelio.app.remove.screen.minebex.bottommenu.adjust;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.remove.bindings.BottomPanelPosition;
import app.remove.bindings.BottomPanelView;
import ixvelio.app.remove.customview.EditorBottomBar;
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView;

/**
 * Panel that adjusts the selected collage cell: the adjust menu above a bottom bar with cancel and
 * apply. It slides in from the bottom through its bottom bar helper.
 */
public class CollageAdjustSubMenuView extends LinearLayout {
    private final AdjustMenuView adjustMenuView;
    private final EditorBottomBar bottomBarView;
    private final BottomPanelView bottomBarHelper;

    public CollageAdjustSubMenuView(Context context) {
        this(context, null);
    }

    public CollageAdjustSubMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adjustMenuView = new AdjustMenuView(context);
        bottomBarView = new EditorBottomBar(context);
        bottomBarHelper = new BottomPanelView(this, BottomPanelPosition.BOTTOM);
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        addView(adjustMenuView);
        addView(bottomBarView);
        // Taps on the panel are consumed so they do not reach the canvas underneath.
        setOnClickListener(v -> { });
    }

    public AdjustMenuView getAdjustMenuView() {
        return adjustMenuView;
    }

    public EditorBottomBar getBottomBarView() {
        return bottomBarView;
    }

    /** Shows and hides the panel from the bottom edge. */
    public BottomPanelView getBottomBarHelper() {
        return bottomBarHelper;
    }
}
