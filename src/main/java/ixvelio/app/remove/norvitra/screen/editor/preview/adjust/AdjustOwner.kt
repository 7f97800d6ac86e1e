package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

/** What an adjust entry shows as in the menu ([AdjustMenuType]). */
interface AdjustOwner
