package views

import android.view.View

/** The view's parent as a View; throws when it is not attached to one. */
fun View.requireParentView(): View =
    parent as? View ?: throw IllegalStateException("View $this has no parent view")
