package hierarchy

import android.view.View

/** A view found in the hierarchy, with its path of indexes from the root (e.g. "0.2.1"). */
class ViewNode(val view: View, val path: String)
