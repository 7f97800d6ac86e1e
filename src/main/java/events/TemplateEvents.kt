package events

import app.AnalyticsEvent
import androidx.core.os.bundleOf
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** Analytics events of the passport template list. */
object TemplateEvents {

    /** A template was picked on the passport home: its id, country and document type. */
    @JvmStatic
    fun selected(template: PassportTemplate): AnalyticsEvent = AnalyticsEvent(
        "PASSPORT_MAKER_HOMEPAGE_CLICK_TEMPLATE",
        bundleOf(
            "template_id" to template.id,
            "country" to template.country,
            "document_type" to template.documentType,
        ),
    )
}
