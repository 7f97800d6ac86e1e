package ixvelio.app.remove.screen.aihair

import app.export.ExportMessage
import screenstate.UiEvent

/** The user asked to make the result again with the same settings. */
object RegenerateEvent : UiEvent

/** A failure after which the editor cannot go on: the screen closes. */
object CloseScreenError : ExportMessage
