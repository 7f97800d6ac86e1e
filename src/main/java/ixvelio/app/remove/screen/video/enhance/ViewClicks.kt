package ixvelio.app.remove.screen.video.enhance

import android.view.View
import app.util.ClickHelpers

/** Runs [action] on a click of this view; a double tap acts once (see [ClickHelpers.setClickListener]). */
internal fun View.setOnClick(action: (View) -> Unit) {
    ClickHelpers.setClickListener(this) { clicked -> action(clicked as View) }
}
