/*
 * Input for remove_text; the processor receives only the picked image uri.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class RemoveText(
    val inputUri: Uri
) : ToolInput()
