package minebex.border

/** The collage border menu's controller; DependencyProvider index 25 needs a fresh one on each call and nothing else of it. */
class BorderController
