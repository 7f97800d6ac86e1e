package Ne

/** The collage menu listener under the name the collage screen imports. */
typealias MineBexMenuListener = minebex.MineBexMenuListener
