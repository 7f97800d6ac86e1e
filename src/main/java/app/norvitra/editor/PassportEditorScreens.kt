package app.norvitra.editor

import app.passport.ui.PremiumPlanNavigator
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

/** The editor's passport template ("KEY_TEMPLATE"), as the save reads it. */
internal val NorviTraEditorActivity.template: PassportTemplate
    get() = getTemplate()

/** Opens the plan screen from the passport editor's save result. */
internal fun NorviTraEditorActivity.startSubscriptionScreen(isRatingCustomPosition: Boolean = false) {
    startActivity(
        PremiumPlanNavigator.createIntent(this, "passport_maker_save", null, 12)
            .putExtra("is_rating_custom_position", isRatingCustomPosition),
    )
}
