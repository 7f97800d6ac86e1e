package filter

/** Marks a passport preview menu entry that rotates or flips the photo rather than filtering it. */
class TransformFilter
