package Ae

import android.view.View

/**
 * Click listener set on a bar's root view so that taps on its empty parts stop there instead of
 * reaching the views behind it. [kind] 2 is the collage cell sub-menu's bar; a tap needs no other
 * handling.
 */
class RootClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Consuming the tap is the whole job: the bar reacts only through its buttons.
    }
}
