package ixvelio.app.remove.screen.editor.addtext

/** The font a new text starts with, listed first in the font picker. */
val defaultFontItem: FontItem = FontItem(2131296273, "Aa", 24.0f)
