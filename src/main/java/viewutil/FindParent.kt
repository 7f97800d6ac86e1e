package viewutil

import android.view.View
import views.requireParentView

/** The parent of [view] as a View; throws when the view is not attached to one. */
fun findParent(view: View): View = view.requireParentView()
