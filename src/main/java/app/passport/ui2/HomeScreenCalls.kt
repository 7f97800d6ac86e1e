package app.passport.ui2

import E3.P_2
import androidx.compose.runtime.Composer
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

/** The activity's home screen in its compiled form, as the navigation graph calls it (through its restart lambda's body). */
fun NorviTraHomeComposeActivity.HomeScreen(navigator: P_2, composer: Composer, changed: Int) {
    HomeSectionComposable(this, navigator, changed, 0).invoke(composer, changed)
}

/** The activity's template selection (detail) screen in its compiled form, as the navigation graph calls it. */
fun NorviTraHomeComposeActivity.DetailScreen(navigator: P_2, composer: Composer, changed: Int) {
    HomeSectionComposable(this, navigator, changed, 1).invoke(composer, changed)
}

/** A passport template was chosen: the activity starts its background removal for it. */
fun NorviTraHomeComposeActivity.onTemplateSelected(template: PassportTemplate) = startRemoveBackground(template)
