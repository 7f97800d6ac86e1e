package app.billing

/** The bitmap/image helper the editor view models take first, under the name the editor uses. */
typealias UserRepository = BitmapManager
