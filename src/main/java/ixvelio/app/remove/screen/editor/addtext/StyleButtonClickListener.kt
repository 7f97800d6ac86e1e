/*
 * Handles every text style button through one listener type, with kind selecting the action. Kinds
 * 0 to 2 set left, right or center alignment. Kinds 3 to 5 flip bold, italic or underline. Kind 6
 * returns the result to the caller, and any other kind flips strikethrough.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.app.Activity
import android.content.Intent
import android.view.View

// One listener type for every button of the text style panel; kind picks the button.
internal class StyleButtonClickListener(
    private val activity: EditorTextInputActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(activity) {
            when (kind) {
            0 -> viewModel.setTextAlignment(EditorTextAlignment.LEFT)
            1 -> viewModel.setTextAlignment(EditorTextAlignment.RIGHT)
            2 -> viewModel.setTextAlignment(EditorTextAlignment.CENTER)
            // The new value is the negation of the current uiState value, read at click time. Each
            // tap therefore flips it, for example false becomes true.
            3 -> viewModel.toggleBold(!viewModel.uiState.value.isBold)
            4 -> viewModel.toggleItalic(!viewModel.uiState.value.isItalic)
            5 -> viewModel.toggleUnderline(!viewModel.uiState.value.isUnderline)

                6 -> {
                    // Hands the typed text and the chosen style back to the caller.
                    val text = binding.editText.text.toString()
                    val state = viewModel.getStyle()
                    val intent = Intent().apply {
                        putExtra("text_value", text)
                        putExtra("text_style", state)
                    }
                    // The result has to be set before finish() so the caller receives RESULT_OK
                    // together with the text and style extras.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            else -> viewModel.toggleStrike(!viewModel.uiState.value.isStrikeThrough)
            }
        }
    }
}
