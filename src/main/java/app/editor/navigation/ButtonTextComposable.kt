/*
 * Draws the remove-background button label as a Composable lambda with a FillSpacer receiver,
 * styled from LocalTypography's h style.
 */
package app.editor.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ixvelio.app.remove.R

val ButtonTextComposable: @Composable FillSpacer.() -> Unit = {
    Text(
        text = com.facebook.internal.L_2.t0(R.string.remove_background, currentComposer),
        fontWeight = Y0.z_2.d,
        style = LocalTypography.current.h
    )
}
