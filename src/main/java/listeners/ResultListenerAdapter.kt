package listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * A fragment result listener that hands the result on to [target]: [kind] 1 (the colour picker's
 * "color_picker" result) passes the picked colour string, when there is one, to a one-argument
 * callback; other kinds (19: the "update_permission" result) run a no-argument callback.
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
            else -> (target as () -> Any?).invoke()
        }
    }
}
