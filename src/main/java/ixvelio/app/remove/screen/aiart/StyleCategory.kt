package ixvelio.app.remove.screen.aiart

import ixvelio.app.remove.data.AnimeEffect

/** One tab of the AI-art style picker: its title and the styles under it. */
data class StyleCategory(val name: String, val styles: List<AnimeEffect>)
