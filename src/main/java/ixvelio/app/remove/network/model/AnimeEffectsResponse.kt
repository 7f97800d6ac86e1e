package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.data.AnimeEffect

/** The anime styles the server offers. */
data class AnimeEffectsResponse(@SerializedName("data") val data: List<AnimeEffect>?)
