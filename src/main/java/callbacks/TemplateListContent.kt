package callbacks

/** The home card's template list body (kind 5 of [app.ui.ReauthAndSyncContinuation]). */
typealias TemplateListContent = app.ui.ReauthAndSyncContinuation
