package com.facebook.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose resource reads in their compiled form (with composer and flags), for L_2's callers. */
final class ComposeResources {

    private ComposeResources() {
    }

    /** stringResource(id). */
    static String string(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
