package listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import Te.PickerOption
import com.google.firebase.iid.jA.gHDeP

/**
 * A fragment result listener that hands the result on to [target]: [kind] 1 (the colour picker's
 * "color_picker" result) passes the picked colour string, when there is one, to a one-argument
 * callback; kind 19 (the picker's "update_permission" result) passes the chosen PickerOption;
 * other kinds run a no-argument callback.
 */
class ResultListenerAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : FragmentResultListener {

    constructor(target: Any, kind: Int) : this(kind, target)

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            1 -> {
                val color = result.getString("color") ?: return
                (target as (Any?) -> Any?).invoke(color)
            }
            // The picker's limited-access choice: the PickerOption whose ordinal the dialog sent.
            19 -> {
                val option = result.getInt(gHDeP.AhiGu, -1)
                if (option != -1) (target as (Any?) -> Any?).invoke(PickerOption.entries[option])
            }
            else -> (target as () -> Any?).invoke()
        }
    }
}
