package templates

/**
 * The loader the main editor's template steps take (`processTemplate`, `templateFilterLoad`): the
 * one that builds a template's background layer, which [ixvelio.app.remove.screen.editor.customview.EditorCanvasView.showBackgroundItem] takes.
 */
typealias TemplateLoader = background.BackgroundItemLoader
