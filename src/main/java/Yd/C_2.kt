package Yd

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Fragment-result adapter of the colour picker: the "color_picker" result carries the picked colour
 * under "color" as "#RRGGBB"; it is handed to [callback] as the bare hex digits (without '#'), the
 * form the sub-menu callbacks expect. [kind] 1 is the colour-picker result; a result without a
 * colour reaches no callback.
 */
class C_2(val kind: Int, private val callback: (Any?) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val color = result.getString("color") ?: return
        callback.invoke(color.removePrefix("#"))
    }
}
