package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.data.AIHairResponse

/** The hair styles the server offers, under `data`. */
data class HairStylesResponse(@SerializedName("data") val data: AIHairResponse?)
