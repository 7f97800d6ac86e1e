package app.remove.bindings

import android.view.View

/** Click listener that runs a no-argument [action]; [kind] is kept from the call site. */
class ActionClickListener(private val action: () -> Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
