/*
 * Holds a named category of backgrounds and compares instances by value.
 */
package app.photos

import ixvelio.app.remove.data.PhotoBackground

class Photo(
    val name: String,
    val backgrounds: List<PhotoBackground>
) {
    /** The category name, as the sky wizard's tabs show it. */
    val title: String get() = name

    /**
     * Two photos are equal when their names match and their background lists are equal element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo) return false
        if (name != other.name) return false
        if (backgrounds != other.backgrounds) return false
        return true
    }

    /**
     * The hash also mixes in a constant false, which stays consistent with equals because every
     * Photo adds the same term.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + backgrounds.hashCode()
        val isLocalPhoto = false
        result = 31 * result + isLocalPhoto.hashCode()
        return result
    }

    override fun toString(): String {
        return "Photo(name=$name, backgrounds=$backgrounds, isLocalPhoto=false)"
    }
}
