package ixvelio.app.remove.screen.editor.customview

/** Receiver of the main editor's LUT filter menu, set by the menu on its filter list. */
interface LutMenuListener
