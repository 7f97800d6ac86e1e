package tabs

/** The tab callbacks (TypedHolder kinds: 3 is the main editor's quick-access bar) under the name the screens use. */
typealias TabSelectedHandler = app.editor.databinding.TypedHolder
