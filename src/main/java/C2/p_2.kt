package C2

/** The failure the video slider reports when it cannot load a source, under its shrunk name. */
typealias p_2 = IllegalStateException
