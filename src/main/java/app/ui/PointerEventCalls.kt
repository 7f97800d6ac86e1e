package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

/** AwaitPointerEventScope.awaitPointerEvent, in its shrunk form. */
internal suspend fun AwaitPointerEventScope.c(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** The event's type as its int code (see D0.H_2). */
internal val PointerEvent.d: Int get() = D0.H_2.code(type)
