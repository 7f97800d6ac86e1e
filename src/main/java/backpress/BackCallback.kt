package backpress

import androidx.activity.OnBackPressedCallback

/** A back callback that runs [onBackPressed] with itself (as OnBackPressedDispatcher.addCallback's lambda form does). */
class BackCallback(private val onBackPressed: Function1<*, *>?, enabled: Boolean) : OnBackPressedCallback(enabled) {
    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        (onBackPressed as ((OnBackPressedCallback) -> Unit)?)?.invoke(this)
    }
}
