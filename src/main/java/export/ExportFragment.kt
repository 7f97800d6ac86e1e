package export

/** The app's base fragment, under the name the error-state callback uses. */
typealias ExportFragment = app.remove.premium.BaseFragment
