package com.airbnb.epoxy;

import android.view.View;

/** Epoxy's model click listener under its shrunk name: {@code g} answers onClick. */
public interface V_2 extends OnModelClickListener<C_2, Object> {
    void g(C_2 model, Object parentView, View clickedView, int position);

    @Override
    default void onClick(C_2 model, Object parentView, View clickedView, int position) {
        g(model, parentView, clickedView, position);
    }
}
