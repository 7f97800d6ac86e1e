package app.editor.callbacks

/** The background generator view model under the name the layer editor uses. */
typealias ToolViewModel = ImageUploadingBackgroundGenerator
