/*
 * Input for the anime tool: the picked image uri and a style id.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class AiArt(
    val inputUri: Uri,
    val styleId: String
) : ToolInput()
