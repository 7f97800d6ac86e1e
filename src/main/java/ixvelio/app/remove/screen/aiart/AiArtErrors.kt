package ixvelio.app.remove.screen.aiart

import app.export.ExportMessage

/** How a failed AI art request is reported (the same kinds as the restyle screen's). */
typealias AiArtErrorType = errors.RestyleErrorKind

/** One-off messages of the AI art screen: DISPLAY, the server refused because the user's generation limit is reached. */
enum class AiArtErrorEvent : ExportMessage {
    DISPLAY,
}
