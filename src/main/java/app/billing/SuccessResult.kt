/*
 * Editor selection for a finished edit, holding the Uri of its output.
 */
package app.billing

import android.net.Uri

data class SuccessResult(
    val output: Uri,
) : EditorSelection() {
    override fun toString(): String = "Success(output=$output)"
}
