/*
 * Input for restoration; the processor gets only the picked image uri.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class Restoration(
    val inputUri: Uri
) : ToolInput()
