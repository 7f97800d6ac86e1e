package Ne

/** The collage click listener under the name the collage screen imports. */
internal typealias MineBexClickListener = minebex.MineBexClickListener
