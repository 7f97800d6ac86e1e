package O9

/** Gson under its shrunk name. */
typealias d_2 = com.google.gson.Gson
