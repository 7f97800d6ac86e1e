/*
 * Draws the before and after bitmaps into the result binding whenever they are present. When
 * showSavedMessage is set, it shows a titled RatingDialog and then clears that flag in the view
 * model's state.
 */
package app.velvavel.ui

import android.widget.ImageView
import app.rating.RatingDialog
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

internal suspend fun ResultStateRenderer(
    uiState: ResultUiState,
    fragment: VelvaVelResultFragment
) {
    uiState.beforeImage?.let { (fragment.getBinding().imageBefore as ImageView).setImageBitmap(it) }
    uiState.afterImage?.let { (fragment.getBinding().imageAfter as ImageView).setImageBitmap(it) }
    if (uiState.showSavedMessage) {
        val childFragmentManager = fragment.childFragmentManager
        val str = fragment.getString(2132018511)
        val dialog = RatingDialog()
        dialog.arguments = com.bumptech.glide.c_2.j(*arrayOf(Qb.l_2("bundle_title", str)))
        dialog.show(childFragmentManager, null)
        val state = (fragment.viewModel.value).uiState
        // Rebuilds the copy from a fresh read until state.j accepts it, so the saved message is
        // not shown again on a later render.
        while (true) {
            val value = state.value
            if (state.j(value, value.copy(
                    showSavedMessage = false
                ))) break
        }
    }
}
