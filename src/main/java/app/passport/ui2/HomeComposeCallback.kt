/*
 * Handles a callback argument according to kind. Kinds 0 and 1 both treat the argument as a
 * PassportTemplate, log a selection event and pass the template to the activity. Any other kind
 * treats the argument as a DisposableEffectScope, registers a NewIntentListener on the activity
 * and removes it when the effect is disposed.
 */
package app.passport.ui2

import androidx.compose.runtime.DisposableEffectScope
import events.TemplateEvents
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

class HomeComposeCallback(
    val activity: NorviTraHomeComposeActivity,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? =
        when (kind) {
            0 -> {
                // The cast fails with an exception if the argument is null or is not a
                // PassportTemplate.
                val template = obj as PassportTemplate
                TemplateEvents.selected(
                    template,
                ).log()
                activity.onTemplateSelected(template)
                Unit
            }
            1 -> {
                val template = obj as PassportTemplate
                TemplateEvents.selected(
                    template,
                ).log()
                activity.onTemplateSelected(template)
                Unit
            }
            else -> {
                // Listens for new intents while the effect is active
                val listener = NewIntentListener(activity)
                activity.addOnNewIntentListener(listener)
                (obj as DisposableEffectScope).onDispose {
                    // Removal needs the same listener instance that was added, so it is kept in a
                    // local.
                    activity.removeOnNewIntentListener(listener)
                }
            }
        }
}
