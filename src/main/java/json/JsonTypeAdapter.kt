package json

/** Gson's type-adapter annotation under the name the data classes use. */
typealias JsonTypeAdapter = com.google.gson.annotations.JsonAdapter
