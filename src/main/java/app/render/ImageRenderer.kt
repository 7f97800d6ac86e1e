package app.render

/** The off-screen GPU renderer, under the name the AI skin processor imports. */
typealias ImageRenderer = render.ImageRenderer
