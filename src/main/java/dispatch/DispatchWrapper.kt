package dispatch

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper

/**
 * Swipe callbacks that hand the swiped-away model to [callback] once the swipe completes; [kind]
 * tells the call sites apart (12: the layer list's swipe to delete).
 */
class DispatchWrapper(
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int,
) : EpoxyTouchHelper.SwipeCallbacks<EpoxyModel<*>>() {
    override fun onSwipeCompleted(model: EpoxyModel<*>?, itemView: View?, position: Int, direction: Int) {
        callback(model)
    }
}
