package premium

/** The premium offer dialog under the package the layer editor names. */
typealias PremiumDialogFragment = app.passport.ui.PremiumDialogFragment
