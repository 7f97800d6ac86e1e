package errors

import app.export.ExportResult

/** Retry of a video enhance whose task request failed: the video is uploaded again. */
class ErrorEvent : ExportResult {
    override fun toString(): String = "ErrorEvent"
}
