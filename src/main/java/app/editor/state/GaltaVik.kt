/*
 * Input for the ai_skin tool, which needs only the picked image uri.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class GaltaVik(
    val inputUri: Uri
) : ToolInput()
