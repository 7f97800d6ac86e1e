package upsell

/** The dialog shown once a tool's free use is used up (arguments "service" and "media_type"). */
typealias UpsellDialog = app.rating.ServiceDialogFragment
