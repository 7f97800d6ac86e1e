package app.editor.state

/** The enhance_image tool's input under the name ImageEnhancer reads it by. */
typealias EnhanceImageInput = EnhanceImage
