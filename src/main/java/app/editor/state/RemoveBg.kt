/*
 * Input for remove_background, which carries only the image uri to process.
 */
package app.editor.state

import android.net.Uri
import inputs.ToolInput

data class RemoveBg(
    val inputUri: Uri
) : ToolInput()
