/*
 * Reacts to tab selection in the text input screen, with kind picking which tab bar it serves. For
 * kind 0, tab 0 focuses the text field and shows the keyboard. Tabs 1 and 2 show their panel and
 * hide the keyboard. For any other kind, the tab position shows exactly one of the align, text,
 * stroke and shadow layouts and hides the other three.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import tabs.TabItem
import tabs.TabSelectedListener

internal class InputStateListener(
    private val activity: EditorTextInputActivity,
    private val kind: Int,
) : TabSelectedListener {

    override fun onTabSelected(item: TabItem?) {
        when (kind) {
            0 -> {
                // A null item or a negative position gives a null id, so the selection is ignored.
                val id = item?.takeIf {
                    it.position >= 0
                }?.position
                if (id != null) {
                    with(activity.binding) {
                        when (id) {
                            // The first tab edits the text, so it brings up the keyboard.
                            0 -> {
                                // Tab 0 leaves the two panels' visibility unchanged and only moves
                                // focus to the text field.
                                editText.requestFocus()
                                val imm = activity.getSystemService(
                                    Context.INPUT_METHOD_SERVICE,
                                ) as InputMethodManager
                                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                            }

                            else -> {
                                // For id 2 only the third panel shows, and for id 1 only the
                                // second. An id above 2 hides both panels.
                                thirdTabPanel.visibility = if (id ==
                                    2
                                ) View.VISIBLE else View.GONE
                                secondTabPanel.visibility = if (id ==
                                    1
                                ) View.VISIBLE else View.GONE

                                // Focus is cleared and the keyboard is hidden with the field's
                                // window token, so it does not stay over the panel now shown.
                                editText.clearFocus()
                                val imm = activity.getSystemService(
                                    Context.INPUT_METHOD_SERVICE,
                                ) as InputMethodManager

                                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                            }
                        }
                    }
                }
            }

            else -> {
                val id = item?.takeIf {
                    it.position >= 0
                }?.position
                if (id != null) {
                    with(activity.binding) {
                        // A position above 3 hides all four layouts.
                        alignLayout.visibility = if (id == 0) View.VISIBLE else View.GONE
                        textLayout.visibility = if (id == 1) View.VISIBLE else View.GONE
                        strokeLayout.visibility = if (id == 2) View.VISIBLE else View.GONE
                        shadowLayout.visibility = if (id == 3) View.VISIBLE else View.GONE

                    }

                }
            }
        }
    }
}
