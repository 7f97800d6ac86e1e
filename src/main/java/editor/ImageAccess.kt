package editor

/** Whether a template can be applied with the picked photos. */
enum class ImageAccess {
    /** Applied. */
    GRANTED,

    /** More photos have to be picked. */
    REQUIRES,

    /** The photo needs its background removed first. */
    ERROR,
}
