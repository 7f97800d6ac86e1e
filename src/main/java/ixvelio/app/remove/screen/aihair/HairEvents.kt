package ixvelio.app.remove.screen.aihair

import app.export.ExportMessage
import app.export.ExportResult

/** Retry of a failed hair transform: the selected style is processed again. */
object RetryHairTransform : ExportResult

/** The server refused the transform because the user's generation limit is reached. */
object LimitReachedEvent : ExportMessage
