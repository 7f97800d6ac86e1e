/*
 * Builds the explicit intent that starts AssetPickerActivity. It puts config and template under
 * the "config" and "template" keys even when they are null, and PickerActivityResultHandler reads
 * "template" back from the activity's intent.
 */
package picker

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.melvovan.data.template.Template

object PickerIntentFactory {
    @JvmStatic
    fun createIntent(
        context: Context,
        config: AssetPickerConfig?,
        template: Template?
    ): Intent {
        return Intent(context, AssetPickerActivity::class.java).apply {
            putExtra("config", config)
            putExtra("template", template)
        }
    }
}
