package serialization

/** The JSON key of a field: Gson's [com.google.gson.annotations.SerializedName]. */
typealias JsonName = com.google.gson.annotations.SerializedName
