package Od

/** The app's base activity under the name the collage screen imports. */
typealias BaseActivity = app.remove.premium.BaseActivity
