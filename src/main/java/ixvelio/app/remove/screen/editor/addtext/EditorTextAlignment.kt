package ixvelio.app.remove.screen.editor.addtext

/** Horizontal alignment of a text layer; parcelled by name. */
enum class EditorTextAlignment {
    LEFT,
    CENTER,
    RIGHT,
}
