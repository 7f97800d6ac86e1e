package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Answer of the IP lookup: the caller's ISO country code. */
data class IpInfoModel(@SerializedName("country") val country: String)
