package ixvelio.app.remove.screen.editor.customview

/** The main editor's action handler as the canvas's graphic (layers) listener. */
typealias ErrorKind = app.editor.MainEditorGraphicListener
