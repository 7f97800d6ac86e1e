package contenttypes

/** The per-index content type of a lazy list under the name the passport list uses; see [app.ui.ContentTypeLambda]. */
typealias ContentTypeOf = app.ui.ContentTypeLambda
