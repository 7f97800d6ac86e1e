/*
 * Holds four icon Composable lambdas that differ in drawable resource, wrapping and tint; each
 * passes a null content description, so the icon carries no accessibility label.
 */
package app.editor.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object IconComposables {
    /**
     * Wraps the icon in a full-size Box and aligns it inside, tinting it with a fixed color value.
     */
    val ICON_FILLED_BLOCK: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), k0.c_2.a) {
            Icon(
                com.facebook.appevents.o_2.E(2131231062, currentComposer, 6),
                null,
                androidx.compose.foundation.layout.d_2.i(Modifier.align(k0.c_2.c), 12f),
                tint = androidx.compose.ui.graphics.Color(r0.s_2.h.toULong())
            )
        }
    }
    val ICON_PLAIN_BLOCK: @Composable () -> Unit = {
        Icon(
            com.facebook.appevents.o_2.E(2131231315, currentComposer, 6),
            null,
            tint = ColorDefaults.iconTint
        )
    }
    /**
     * Uses the same drawable as ICON_FALLBACK_BLOCK but passes no tint, so Icon's default tint
     * applies.
     */
    val ICON_TINTED_BLOCK: @Composable () -> Unit = {
        Icon(com.facebook.appevents.o_2.E(2131231314, currentComposer, 6), null)
    }
    val ICON_FALLBACK_BLOCK: @Composable () -> Unit = {
        Icon(
            com.facebook.appevents.o_2.E(2131231314, currentComposer, 6),
            null,
            tint = ColorDefaults.iconTint
        )
    }
}
