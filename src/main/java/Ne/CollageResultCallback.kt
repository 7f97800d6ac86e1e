package Ne

/** The collage image picker result callback under the name the collage screen imports. */
typealias CollageResultCallback = minebex.PickImageResultListener
