/*
 * Builds a callback for the template list by type. Type 0 treats its argument as a list, logs it
 * and passes it to onTemplatesLoaded; any other type logs a back click and finishes with a result.
 */
package app.templatelist

import timber.log.Timber
import tracking.events.ClickEvents

fun CallbackAction(type: Int, templateListFragment: TemplateListFragment): (Any?) -> Unit = { any ->
    when (type) {
        0 -> {
            val list = any as List<*>
            val message = "TemplateList: observeViewModel: $list"
            Timber.tag("LogService")
            Timber.d(message)
            templateListFragment.onTemplatesLoaded(list)
        }

        else -> {
            ClickEvents.back(templateListFragment.analytics).log()
            templateListFragment.finishWithResult()
        }
    }
}
