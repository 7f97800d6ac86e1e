package ixvelio.app.remove.screen.minebex.bottommenu.background

/** The collage background menu's picture list, under the name ControllerFactory variant 18 builds it by. */
typealias ImageBgEpoxyController = BackgroundImageEpoxyController
