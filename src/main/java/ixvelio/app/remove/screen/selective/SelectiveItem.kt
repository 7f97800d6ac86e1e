package ixvelio.app.remove.screen.selective

/**
 * An item of the selective editor's lists. Two items stand for the same entry when their [key]s
 * are equal, whatever their other fields (the list diffing compares them that way).
 */
interface SelectiveItem {
    /** The value that identifies this entry across list updates. */
    fun key(): Any
}
