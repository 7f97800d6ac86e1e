/*
 * Input for hair_ai: the image uri and a style id, where an empty id means the server's first
 * style.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class HairAi(
    val inputUri: Uri,
    val styleId: String
) : ToolInput()
