package app.common;

import P1.A_2;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Disables the view after a click and makes it clickable again once the delay has passed.
public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 callback;

    public final long delayMillis;

    public DebouncedClickListener(long delayMillis, Function1 callback) {
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        // Turning off clickability first stops a second tap from reaching the callback while it
        // runs.
        view.setClickable(false);
        this.callback.invoke(view);
        // The posted runnable runs after delayMillis; if the view is detached first, it may stay
        // unclickable.
        view.postDelayed(new A_2(1, view), this.delayMillis);
    }
}
