package app.json

/** The JSON name of a field, Gson's [com.google.gson.annotations.SerializedName]. */
typealias JsonKey = com.google.gson.annotations.SerializedName
