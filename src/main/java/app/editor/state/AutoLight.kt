/*
 * Input for the auto_light tool: the picked image uri and a style id.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class AutoLight(
    val inputUri: Uri,
    val styleId: String
) : ToolInput()
