package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A one-line search box: every text change goes to the text-change listener, and the keyboard's
 * search action (or Enter) runs the search with the current text and hides the keyboard.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val editText: EditText = EditText(context).apply {
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        inputType = EditorInfo.TYPE_CLASS_TEXT
    }

    private var textChangeListener: ((String?) -> Unit)? = null
    private var performSearch: ((String) -> Unit)? = null

    /** The text typed so far. */
    val text: String
        get() = editText.text?.toString().orEmpty()

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.invoke(s?.toString())
            }
        })
        editText.setOnEditorActionListener { _, actionId, event ->
            val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (isSearch) search()
            isSearch
        }
    }

    fun setTextChangeListener(listener: ((String?) -> Unit)?) {
        textChangeListener = listener
    }

    fun setPerformSearch(action: ((String) -> Unit)?) {
        performSearch = action
    }

    /** Runs the search with the current text and closes the keyboard. */
    fun search() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
        performSearch?.invoke(text)
    }
}
