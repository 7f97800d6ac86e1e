package ixvelio.app.remove.screen.aiart

import ixvelio.app.remove.data.AnimeEffect

/** A styled image: the style used, the temp file it was saved to and the server's image id. */
data class AiArtResult(val style: AnimeEffect, val path: String, val resultId: String) {
    /** The result image's file path. */
    val filePath: String get() = path
}
