package P9

/** Gson's field-name annotation under the name the data classes use. */
typealias b_2 = com.google.gson.annotations.SerializedName
