package app.dialogs

import android.text.Editable
import android.text.TextWatcher

/** A text watcher of the custom size dialog's fields ([kind] names the field and call): each change re-checks the submit button. */
class SplashNavigateState(private val dialog: ResizeDialogFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        ResizeDialogFragment.updateSubmitState(dialog)
    }
}
