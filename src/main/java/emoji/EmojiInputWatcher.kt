package emoji

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Watches an edit text's input so emoji in new text can be processed. */
class EmojiInputWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
