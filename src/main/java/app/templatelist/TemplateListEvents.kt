package app.templatelist

import base.BaseViewModel
import kotlinx.coroutines.flow.StateFlow
import melvovan.template.BaseTemplateViewModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** The template categories a template screen's view model publishes, as the list observes them. */
internal val BaseViewModel.events: StateFlow<List<MelvoVanHomeTemplateCategory>>
    get() = (this as BaseTemplateViewModel).templates
