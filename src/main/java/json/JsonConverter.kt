package json

/** Gson, the JSON converter. */
typealias JsonConverter = com.google.gson.Gson
