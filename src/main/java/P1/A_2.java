package P1;

import android.view.View;

/**
 * A task posted to a view under its shrunk name; the only kind called (1, by the debounced click
 * listener) makes the view clickable again.
 */
public final class A_2 implements Runnable {
    private final int kind;

    private final View view;

    public A_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            this.view.setClickable(true);
        }
    }
}
