/*
 * Handles intents delivered to the home activity. An intent with a PassportTemplate under
 * "KEY_TEMPLATE" is passed to onTemplateSelected, and any other intent is ignored.
 */
package app.passport.ui2

import android.content.Intent
import androidx.core.util.Consumer
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

class NewIntentListener(
    val activity: NorviTraHomeComposeActivity,
) : Consumer<Intent> {
    override fun accept(intent: Intent) {
        intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")?.let { template ->
            activity.onTemplateSelected(template)
        }
    }

}
