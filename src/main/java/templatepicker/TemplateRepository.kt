package templatepicker

/** The templates, as the template image picker injects them. */
typealias TemplateRepository = app.remove.template.TemplateRepository
