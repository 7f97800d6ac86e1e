package app.viewmodel.factories

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to a rounded rectangle; [kind] 1 rounds the corners by a tenth of the height. */
class RoundOutlineProvider(@JvmField val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, view.height * 0.1f)
    }
}
