package ixvelio.app.remove.melvovan.screen.backgroundgeneration

/** The "generate more" tile under the name the shared click dispatcher uses. */
typealias BackgroundGenHolder = GenMoreView
