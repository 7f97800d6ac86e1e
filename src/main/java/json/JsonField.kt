package json

/** Gson's field-name annotation under the name the data classes use. */
typealias JsonField = com.google.gson.annotations.SerializedName
