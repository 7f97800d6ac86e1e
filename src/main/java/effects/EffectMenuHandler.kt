package effects

/** The main editor's handler of its menus' picks, under the name the AI effect menu's "none" click uses. */
typealias EffectMenuHandler = app.editor.EditorActionHandler
