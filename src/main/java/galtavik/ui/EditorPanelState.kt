package galtavik.ui

import app.export.ExportResult

/** Retry of a failed skin analysis: the picked image is sent for analysis again. */
object EditorPanelState : ExportResult {
    override fun toString(): String = "RetryGaltaVik"
}
