package model

/** A label given by a string resource, when it has one. */
interface ResLabel {
    fun resourceId(): Int?
}
