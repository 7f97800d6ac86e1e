package app.gesture

import android.view.View
import layer.LayerSurface
import preview.touch.GestureDelta

/** Hands a touch gesture's change to the layer view it moved (EditorCallbackFunction kind 6). */
class GestureDispatcher {
    /** Applies [delta] to [view] when it is a layer; other views are not transformed. */
    fun dispatchGesture(view: View, delta: GestureDelta) {
        (view as? LayerSurface)?.setGestureTransform(delta)
    }
}
