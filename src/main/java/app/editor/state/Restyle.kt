/*
 * Input for restyle: the image uri and a style id, which is empty when the tool has no style
 * parameter.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class Restyle(
    val inputUri: Uri,
    val styleId: String
) : ToolInput()
