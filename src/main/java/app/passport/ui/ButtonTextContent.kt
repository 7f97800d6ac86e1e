/*
 * Renders a button label as a callable that takes a layout scope, a composer and a change mask.
 * Kind 0 looks up its text from one fixed id and every other kind from a second id. Both pass the
 * text to Text2.render, using the button text style read from the ThemeHolder at LocalTypography.
 * The companion holds one shared instance each for kinds 0 and 1.
 */
package app.passport.ui

import androidx.compose.runtime.*
import androidx.compose.runtime.o_2
import app.viewmodel.factories.LocalTypography
import app.viewmodel.factories.Text2
import app.viewmodel.factories.ThemeHolder
import layout.FillSpacer

/**
 * Label content of a text button; [kind] selects which string resource is shown.
 */
class ButtonTextContent(
    @JvmField val kind: Int,
) : (FillSpacer, o_2, Int) -> Unit {
    override fun invoke(
        scope: FillSpacer,
        composer: o_2,
        changed: Int,
    ) {
        // The two branches differ only in the id used to look up the text; any kind other than 0,
        // including negative values, takes the else branch.
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: jump to the end of the group.
                if ((changed and 0x11) == 16 && composer.x()) {
                    // Only reached when bit 0x10 of changed is set, bit 0x01 is clear and
                    // composer.x() agrees; otherwise the label is built again.
                    composer.N()
                } else {
                    val text = com.facebook.internal.L_2.t0(2132018609, composer)
                    // Almost every argument is a neutral null or 0L. The style cast throws
                    // ClassCastException if the local holds something other than a ThemeHolder.
                    Text2.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (composer.k(LocalTypography.key) as ThemeHolder).buttonTextStyle,
                        composer,
                        0,
                        3120,
                        55294,
                    )
                }
            }

            else -> {
                // (changed and 0x11) == 16 holds only for bit 0x10 set with bit 0x01 clear:
                // changed 0x10 gives 16 and may skip, while 0x11 gives 17 and always renders.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val text = com.facebook.internal.L_2.t0(2132018593, composer)
                    Text2.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (composer.k(LocalTypography.key) as ThemeHolder).buttonTextStyle,
                        composer,
                        0,
                        3120,
                        55294,
                    )
                }
            }
        }
    }

    /**
     * primary is kind 0 and secondary is kind 1, so the two instances show different labels.
     */
    companion object {
        @JvmField
        val primary = ButtonTextContent(0)

        @JvmField
        val secondary = ButtonTextContent(1)
    }
}
