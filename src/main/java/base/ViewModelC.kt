package base

/** The view model of a template category list under the name the list screens use. */
typealias ViewModelC = melvovan.template.BaseTemplateViewModel
