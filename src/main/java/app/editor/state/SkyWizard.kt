package app.editor.state

import android.net.Uri
import inputs.ToolInput

/**
 * Input for sky_wizard; url may be empty.
 */
data class SkyWizard(
    val inputUri: Uri,
    val url: String
) : ToolInput()
