package app.common

import android.view.View
import app.wrapper.RemoveObjectBinding

/**
 * Binds an already inflated layout to a [RemoveObjectBinding] of [kind]; kind 7 is the template
 * preview sheet (confirm, photo, frame, cancel).
 */
class SharedCompanion(private val kind: Int) : (View) -> RemoveObjectBinding {
    override fun invoke(root: View): RemoveObjectBinding {
        check(kind == 7) { "No layout for binding kind $kind" }
        fun find(id: Int): View = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return RemoveObjectBinding(root, find(2131362016), find(2131362372), find(2131362416), find(2131362432), kind)
    }
}
