package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment

/** Clips a view inside a fragment to a rounded rectangle; [kind] names the call site. */
class FragmentOutlineProvider(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
) : ViewOutlineProvider() {

    /** Rounds the view's corners by 16 dp (in the fragment's display density). */
    override fun getOutline(view: View, outline: Outline) {
        val radius = 16f * fragment.resources.displayMetrics.density
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
