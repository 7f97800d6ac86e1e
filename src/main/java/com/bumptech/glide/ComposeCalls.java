package com.bumptech.glide;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Composable library calls in their compiled form (with composer and flags), for c_2's callers. */
final class ComposeCalls {

    private ComposeCalls() {
    }

    /** Sp of an int, packed as TextUnit stores it. */
    static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Sp of a double, packed as TextUnit stores it. */
    static long sp(double value) {
        return TextUnitKt.getSp(value);
    }

    /** Material 3 Card; null arguments flagged in defaults take the library's defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation,
            BorderStroke border, Function3 content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    /** Activity Compose BackHandler; a defaults bit 1 means enabled takes its default (true). */
    static void backHandler(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
