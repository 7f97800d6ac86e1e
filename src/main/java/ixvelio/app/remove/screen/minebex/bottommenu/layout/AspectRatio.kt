package ixvelio.app.remove.screen.minebex.bottommenu.layout

/** The collage aspect ratio the collage state keeps: one of the layout menu's ratio items. */
typealias AspectRatio = MineBexRatioItem
