package app.editor

import app.billing.EditorSelection

/** The style an AI effect result was made with; results do not record it, so none matches. */
internal val EditorSelection.styleId: String?
    get() = null
