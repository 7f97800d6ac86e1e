package app.preview

/** The passport preview's callbacks ([app.norvitra.removebg.PreviewClickListener]; kind 5 is the adjust menu's). */
internal typealias PreviewActionDispatcher = app.norvitra.removebg.PreviewClickListener
