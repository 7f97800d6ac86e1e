package app.rating

import android.app.Dialog

/** Callbacks of the rating prompt shown from an editor. */
interface RatingCallbacks {
    /** Closes the prompt (null when it is already gone). */
    fun dismissDialog(dialog: Dialog?)
}
