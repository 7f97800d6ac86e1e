package previewmodel

import app.export.ExportMessage

/** The passport preview could not apply an adjust value to the photo. */
class AdjustValueError(val cause: Throwable? = null) : ExportMessage
