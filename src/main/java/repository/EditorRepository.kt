package repository

/** The template repository, under the name the layer editor's injections use. */
typealias EditorRepository = app.remove.template.TemplateRepository
