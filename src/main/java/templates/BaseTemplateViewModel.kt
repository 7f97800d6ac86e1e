package templates

/** The template screens' base view model under the name the template list uses. */
typealias BaseTemplateViewModel = melvovan.template.BaseTemplateViewModel
