package P9

/** Gson's SerializedName under its obfuscated name. */
typealias b_2 = com.google.gson.annotations.SerializedName
