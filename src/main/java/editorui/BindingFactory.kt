package editorui

import android.app.Activity
import app.editor.bindings.GaltaVikBinding

/** Inflates the view binding of an editor screen; [kind] names the screen (24: AI skin). */
class BindingFactory(private val activity: Activity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        24 -> GaltaVikBinding.inflate(activity.layoutInflater)
        else -> throw IllegalArgumentException("No editor binding of kind $kind")
    }
}
