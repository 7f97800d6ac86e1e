package strings

/** Looks strings up by resource id. */
interface TextSource {
    fun getString(id: Int): String?
}
