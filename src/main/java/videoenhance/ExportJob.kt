package videoenhance

import app.export.ExportResult

/** Retry of a video enhance whose upload or processing failed: the video is uploaded again. */
class ExportJob : ExportResult {
    override fun toString(): String = "ExportJob"
}
