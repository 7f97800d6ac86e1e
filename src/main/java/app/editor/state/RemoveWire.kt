/*
 * Input for remove_wire; it holds only the picked image uri.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class RemoveWire(
    val inputUri: Uri
) : ToolInput()
