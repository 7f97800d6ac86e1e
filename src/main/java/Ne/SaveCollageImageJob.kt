package Ne

/** The collage save job under the name the collage screen imports. */
typealias SaveCollageImageJob = minebex.SaveCollageImageJob
