/*
 * Input for remove_object, which carries only the uri of the picked image.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class RemoveObject(
    val inputUri: Uri
) : ToolInput()
